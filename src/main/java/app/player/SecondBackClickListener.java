package app.player;

import android.view.View;

import com.calverix.mediaplayer.mPlayer.PlayerView;

public final class SecondBackClickListener implements View.OnClickListener {
    public final PlayerView playerView;

    public SecondBackClickListener(PlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public final void onClick(View it) {
        PlayerViewCallback listener_ = this.playerView.getListener();
        if (listener_ != null) {
            // Reports the same event as BackClickListener, onBackClicked.
            listener_.onBackClicked();
        }
    }
}
