package app.player;

/**
 * Listens to playback events.
 */
public interface PlaybackListener {

    /**
     * @see app.player.PlayerControls
     */
    void onPlayerReadyChanged(boolean isPlayerReady);

    /**
     * @see app.player.PlayerControls
     * @param isPlaying A track state, playing or paused.
     */

    void onPlayingChanged(boolean isPlaying);

    /**
     * @see app.player.PlayerControls
     * @param info File information such as the dimensions etc.
     */
    void onVideoInfoChanged(VideoInfo info);

    /**
     * @see app.player.PlayerControls
     * @param error In case some error occurs.
     */
    void onError(Exception error);

    /**
     * @see app.player.PlayerControls
     * @param isBuffering The player buffering status.
     */
    void onBufferingChanged(boolean isBuffering);

    /**
     * @see app.player.PlayerControls
     */
    void onPlaybackEnded();
}
