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
            // The flag is true whenever the player returns any VideoInfo, even a 0x0 one, so it
            // does not mean a size is known.
            listener_.onControlClicked(this.playerView.mediaUri, PlayerView.playerOf(this.playerView).getVideoInfo() != null);
        }
    }
}
