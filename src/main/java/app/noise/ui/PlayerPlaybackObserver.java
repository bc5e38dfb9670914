/*
 * Observer that ignores the value it receives and flips the preview player between playing and
 * paused each time it fires.
 */
package app.noise.ui;

import com.google.android.exoplayer2.Player;

import androidx.lifecycle.Observer;

import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class PlayerPlaybackObserver<T> implements Observer {
    public final NoiseReducerFragment owner;

    public PlayerPlaybackObserver(NoiseReducerFragment noiseReducerFragment) {
        this.owner = noiseReducerFragment;
    }

    @Override
    public final void onChanged(Object o) {
        StyledPlayerView preview = this.owner.binding.preview.playerView;
        // The player is read from the view on every change, so one attached later is picked up;
        // with none attached the call does nothing.
        Player player = preview.getPlayer();
        // toggles between playing and paused
        if (player != null && player.isPlaying()) {
            player.pause();
        } else {
            if (player != null) {
                player.play();
            }
        }
    }
}
