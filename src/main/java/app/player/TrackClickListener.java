package app.player;

import android.view.View;

import com.calverix.mediaplayer.mPlayer.PlayerView;

public final class TrackClickListener implements View.OnClickListener {
    public final PlayerView playerView;

    public TrackClickListener(PlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public final void onClick(View it) {
        PlayerViewCallback listener_ = this.playerView.getListener();
        // Does nothing without a callback. Otherwise it passes the view's current mediaUri.
        if (listener_ != null) {
            listener_.onTrackClicked(this.playerView.mediaUri);
        }
    }
}
