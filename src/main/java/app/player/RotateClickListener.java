/*
 * Click listener that passes a rotate click to the PlayerView's callback as onRotateClicked, and
 * ignores the click while no callback is set.
 */
package app.player;

import android.view.View;

import com.calverix.mediaplayer.mPlayer.PlayerView;

public final class RotateClickListener implements View.OnClickListener {
    public final PlayerView playerView;

    public RotateClickListener(PlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public final void onClick(View it) {
        // The callback is looked up on each click rather than stored, so the current one is the
        // one notified.
        PlayerViewCallback listener_ = this.playerView.getListener();
        // Only forwards the click; the listener_ turns the screen.
        if (listener_ != null) {
            listener_.onRotateClicked();
        }
    }
}
