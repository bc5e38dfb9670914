package app.noise.ui;

import a6.x1_2;

import androidx.lifecycle.w;

import app.ui.binding.ProfileScreenBinding;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class PlayerPlaybackObserver<T> implements w {
    public final NoiseReducerFragment owner;

    public PlayerPlaybackObserver(NoiseReducerFragment noiseReducerFragment) {
        this.owner = noiseReducerFragment;
    }

    @Override
    public final void a(Object o) {
        // The emitted value is ignored, and each emission acts on whichever player is attached to
        // the preview view. With no player attached nothing happens.
        StyledPlayerView preview = ((ProfileScreenBinding) this.owner.binding).preview.playerView;
        x1_2 player = preview.getPlayer();
        // toggles between playing and paused
        if (player != null && player.w()) {
            StyledPlayerView preview2 = ((ProfileScreenBinding) this.owner.binding).preview.playerView;
            x1_2 player2 = preview2.getPlayer();
            if (player2 != null) {
                player2.b();
            }
        } else {
            StyledPlayerView preview2 = ((ProfileScreenBinding) this.owner.binding).preview.playerView;
            x1_2 player2 = preview2.getPlayer();
            if (player2 != null) {
                player2.d();
            }
        }
    }
}
