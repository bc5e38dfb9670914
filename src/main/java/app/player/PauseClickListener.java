/*
 * A click on its view asks the wrapped PlayerView to pause through pausePlayback, whichever view
 * was clicked.
 */
package app.player;

import android.view.View;

import com.calverix.mediaplayer.mPlayer.PlayerView;

public final class PauseClickListener implements View.OnClickListener {
    public final PlayerView playerView;

    public PauseClickListener(PlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public final void onClick(View it) {
        this.playerView.pausePlayback();
    }
}
