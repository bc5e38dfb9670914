package app.player;

import android.view.View;

import com.calverix.mediaplayer.mPlayer.PlayerView;

public final class ControlClickListener implements View.OnClickListener {
    public final PlayerView playerView;

    public ControlClickListener(PlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public final void onClick(View it) {
        PlayerViewCallback listener_ = this.playerView.getListener();
        if (listener_ != null) {
            // The flag is true once the player has reported a video size, so audio shares as audio.
            listener_.onShareClicked(this.playerView.mediaUri, PlayerView.playerOf(this.playerView).getVideoInfo().width > 0);
        }
    }
}
