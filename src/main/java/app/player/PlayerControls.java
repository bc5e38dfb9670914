package app.player;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * Controls media playback using this interface.
 */
public interface PlayerControls {

  /**
   * Starts the player and plays/resumes the content found
   * at the source.
   *
   * @see #setSource(String)
   */
  void play();

  /**
   * Pauses the player and the content currently displayed.
   */
  void pause();

  /**
   * Stops playing the content currently being displayed.
   */
  void stop();

  /**
   * Add a listener for playback status/events.
   *
   * @param listener Used to report playback events.
   */
  void addListener(PlaybackListener listener);

  /**
   * Returns the {@link VideoInfo} of the content being displayed.
   */
  VideoInfo getVideoInfo();

  /**
   * The first step to initialize the playback of content.
   */
  void setSource(String mediaUri);

  /**
   * Attaches the player to provided player view.
   *
   * @param playerView The view that displays playback.
   */
  void attachPlayerView(StyledPlayerView playerView);

  /**
   * Returns current media position.
   */
  long getCurrentPosition();

  /**
   * Seeks to position specified by {@code position}.
   *
   * @param position Specified media-position value to seek to.
   */
  void seekTo(long position);

  /**
   * Returns the total duration of the content.
   */
  long getDuration();

  /**
   * Starts listening to player events.
   */
  void registerListeners();

  /**
   * Returns the ExoPlayer behind these controls.
   */
  ExoPlayer getInternalPlayer();

  /**
   * Frees the player; it cannot play again.
   */
  void release();
}
