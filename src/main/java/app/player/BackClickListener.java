/*
 * Click listener that passes a back click to the PlayerView's callback as onBackClicked.
 */
package app.player;

import android.view.View;

import com.calverix.mediaplayer.mPlayer.PlayerView;

public final class BackClickListener implements View.OnClickListener {
    public final PlayerView playerView;

    public BackClickListener(PlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public final void onClick(View it) {
        // The callback is read when the click happens, so one set on the view after this listener
        // was made still gets the event.
        PlayerViewCallback listener_ = this.playerView.getListener();
        // Does nothing when no listener_ is set on the view.
        if (listener_ != null) {
            listener_.onBackClicked();
        }
    }
}
