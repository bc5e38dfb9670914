/*
 * Click listener that starts playback on the PlayerView itself, without going through the view's
 * callback.
 */
package app.player;

import android.view.View;

import com.calverix.mediaplayer.mPlayer.PlayerView;

public final class PlayClickListener implements View.OnClickListener {
    public final PlayerView playerView;

    public PlayClickListener(PlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public final void onClick(View it) {
        // Clicking starts or resumes playback.
        this.playerView.startPlayback();
    }
}
