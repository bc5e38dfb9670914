package app.player;

import android.view.View;

import com.calverix.mediaplayer.mPlayer.PlayerView;

public final class ReplayClickListener implements View.OnClickListener {
    public final PlayerView playerView;

    public ReplayClickListener(PlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public final void onClick(View it) {
        PlayerViewCallback listener_ = this.playerView.getListener();
        // Only forwards the click, leaving any restart of playback to the callback.
        if (listener_ != null) {
            listener_.onReplayClicked();
        }
    }
}
