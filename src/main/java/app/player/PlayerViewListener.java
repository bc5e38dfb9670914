/*
 * Applies playback events from the controller to a PlayerView: the visibility of the play and
 * pause buttons, progress updates, the error view, orientation reports to the view's callback, and
 * a reset when playback ends.
 */
package app.player;

import android.util.Log;
import android.view.View;

import com.calverix.mediaplayer.mPlayer.PlayerView;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerViewListener implements PlaybackListener {

    public final PlayerView playerView;

    public PlayerViewListener(PlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void onPlayerReadyChanged(boolean isPlayerReady) {
        PlayerView.onPlayerReady(playerView, isPlayerReady);
    }

    @Override
    public void onPlayingChanged(boolean isPlaying) {
        // Exactly one of the two buttons is visible, and progress updates run only while playing.
        playerView.playButton.setVisibility(isPlaying ? View.GONE : View.VISIBLE);
        playerView.pauseButton.setVisibility(isPlaying ? View.VISIBLE : View.GONE);
        playerView.setProgressUpdates(isPlaying);
    }

    @Override
    public void onVideoInfoChanged(VideoInfo info) {
        Intrinsics.checkNotNullParameter(info, "info");
        Log.d("PlayerViewLog", "onVideoInfoChanged: " + info.isPortrait());
        PlayerViewCallback callback = playerView.getListener();
        // The orientation is dropped when no callback is registered.
        if (callback != null) {
            callback.onVideoOrientationChanged(info.isPortrait());
        }
        Objects.requireNonNull(playerView);
    }

    @Override
    public void onError(Exception error) {
        // A null error, sent when the controller's error clears, hides the error view again.
        playerView.errorView.setVisibility(error != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBufferingChanged(boolean isBuffering) {
    }

    @Override
    public void onPlaybackEnded() {
        PlayerView.resetPlayback(playerView);
    }
}
