/*
 * Runs one progress tick on the main-thread Handler made by DurationTicker. It stores the player's
 * position in the shared PlayerView fields and label, then posts the next tick a second later, so
 * the loop repeats until setProgressUpdates(false) clears the queue. The time bar, thumb position
 * and auto-hide are skipped while a touch is in progress, so they do not fight a drag.
 */
package com.calverix.mediaplayer.mPlayer;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

public final class ProgressCallback implements Handler.Callback {
    public final DurationTicker ticker;

    public ProgressCallback(final DurationTicker ticker) {
        this.ticker = ticker;
    }

    // Updates the position every second and hides the controls after the auto-hide delay.
    @Override
    public final boolean handleMessage(final Message message) {
        final PlayerView playerView = this.ticker.playerView;
        playerView.currentPosition = PlayerView.playerOf(playerView).getCurrentPosition();
        final String currentTime = playerView.formatTime(playerView.currentPosition);
        final TextView currentTimeTv = playerView.currentTimeTv;
        currentTimeTv.setText(currentTime);
        if (!playerView.touching) {
            final DefaultTimeBar timeBar = playerView.timeBar;
            timeBar.setPosition(PlayerView.playerOf(playerView).getCurrentPosition());
            // With a delay of 500, positions recorded at 1000 and then seen at 1600 differ by 600,
            // so 1600 is recorded.
            if (playerView.lastThumbPosition == 0L || (playerView.getBitmapThumbCallbackDelay() > 0 && Math.abs(playerView.lastThumbPosition - playerView.currentPosition) > playerView.getBitmapThumbCallbackDelay())) {
                playerView.lastThumbPosition = playerView.currentPosition;
                if (playerView.getBitmapThumbCallbackDelay() == 0) {
                    playerView.setBitmapThumbCallbackDelay(-1);
                }
            }
            if (playerView.lastInteractionTime > 0L) {
                final long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - playerView.lastInteractionTime > playerView.getControlAutoHideDelay() && playerView.controllerVisible) {
                    // Zeroing the time turns auto-hide off until onTouchUp sets a new time.
                    playerView.lastInteractionTime = 0L;
                    PlayerView.changeControllerVisibility(playerView, false);
                }
            }
        }
        // The repost is unconditional; only removeCallbacksAndMessages in
        // setProgressUpdates(false) ends the chain.
        PlayerView.durationHandlerOf(playerView).sendEmptyMessageDelayed(0, 1000L);
        return true;
    }
}
