/*
 * Click listener that hands the PlayerView's media URI to its callback through
 * onExternalPlayClicked.
 */
package app.player;

import android.view.View;

import com.calverix.mediaplayer.mPlayer.PlayerView;

public final class ExternalPlayClickListener implements View.OnClickListener {
    public final PlayerView playerView;

    public ExternalPlayClickListener(PlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public final void onClick(View it) {
        PlayerViewCallback listener_ = this.playerView.getListener();
        // Does nothing without a listener_. Otherwise it passes the view's current mediaUri.
        if (listener_ != null) {
            // mediaUri is read at click time, so it holds whatever media the view has when the
            // click happens, not when the listener was made.
            listener_.onExternalPlayClicked(this.playerView.mediaUri);
        }
    }
}
