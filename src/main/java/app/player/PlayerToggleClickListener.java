package app.player;

import android.view.View;

import com.calverix.mediaplayer.mPlayer.PlayerView;

public final class PlayerToggleClickListener implements View.OnClickListener {
    public final PlayerView playerView;

    public PlayerToggleClickListener(PlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public final void onClick(View it) {
        // Clicking starts or resumes playback.
        this.playerView.releasePlayer();
    }
}
