/*
 * Click listener that passes a click to the PlayerView's current callback as onBackClicked, and
 * does nothing while no callback is set.
 */
package app.player;

import android.view.View;

import com.calverix.mediaplayer.mPlayer.PlayerView;

public final class ErrorBackClickListener implements View.OnClickListener {
    public final PlayerView playerView;

    public ErrorBackClickListener(PlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public final void onClick(View it) {
        // The callback is looked up on each click, so if it is replaced later, the new one is
        // notified.
        PlayerViewCallback listener_ = this.playerView.getListener();
        if (listener_ != null) {
            // Reports the same event as BackClickListener, onBackClicked.
            listener_.onBackClicked();
        }
    }
}
