/*
 * Wraps a lazily built ExoPlayer behind PlayerControls and turns its events into PlaybackListener
 * calls. setSource resets the ready flag and prepares the media with play-when-ready on, and
 * listeners hear nothing until registerListeners attaches the player listener. That listener keeps
 * videoInfo current from size changes and from the first ready state. It passes each event to
 * every listener in the set held by ListenerSet through forEachListener.
 */
package app.player;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Format;

import com.google.android.exoplayer2.video.VideoSize;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ExoPlayerController extends ListenerSet {

    /**
     * The ExoPlayer is built on the first getPlayer call, and every later call returns that same
     * instance.
     */
    public final Lazy playerLazy;

    /**
     * Starts as 0x0 at rotation 0, so width stays 0 until the player reports a size, and
     * ControlClickListener reads that as not video.
     */
    public VideoInfo videoInfo;

    // Set once the first ready state of the current source has been handled.
    public boolean hasRenderedFirstFrame;

    public ExoPlayerController(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        playerLazy = LazyKt.lazy(() -> new ExoPlayer.Builder(context).build());

        videoInfo = new VideoInfo(0, 0, 0);
    }

    public final ExoPlayer getPlayer() {
        return (ExoPlayer) playerLazy.getValue();
    }

    @Override
    public void play() {
        getPlayer().play();
    }

    @Override
    public void pause() {
        getPlayer().pause();
    }

    @Override
    public void registerListeners() {
        getPlayer().addListener(new Player.Listener() {

            @Override
            public void onVideoSizeChanged(VideoSize videoSize) {
                Intrinsics.checkNotNullParameter(videoSize, "videoSize");

                // Only width and height come from this event; rotation is carried over, so it
                // changes only when the ready branch reads the video format.
                VideoInfo old = videoInfo;
                videoInfo = new VideoInfo(videoSize.width, videoSize.height, old.rotation);

                // This snapshot makes every listener in this pass receive the same object.
                final VideoInfo info = videoInfo;
                forEachListener(listener -> {
                    Intrinsics.checkNotNullParameter(listener, "it");
                    listener.onVideoInfoChanged(info);
                    return Unit.INSTANCE;
                });
            }

            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // Buffering is reported, ready is handled below, and ended reports the end of
                // playback. Other states are ignored.
                switch (playbackState) {
                    case Player.STATE_BUFFERING:
                        forEachListener(listener -> {
                            Intrinsics.checkNotNullParameter(listener, "it");
                            listener.onBufferingChanged(true);
                            return Unit.INSTANCE;
                        });
                        break;
                    case Player.STATE_READY:
                        // Example: after setSource, buffering then ready sends
                        // onBufferingChanged(true) and then onPlayerReadyChanged, with no
                        // onBufferingChanged(false); a later rebuffer sends
                        // onBufferingChanged(true) and, on the next ready,
                        // onBufferingChanged(false).
                        if (!hasRenderedFirstFrame) {
                            hasRenderedFirstFrame = true;
                            forEachListener(listener -> {
                                Intrinsics.checkNotNullParameter(listener, "it");
                                // Readiness is true only when getVideoFormat() returns non-null, and the same
                                // check decides whether video info is sent.
                                listener.onPlayerReadyChanged(getPlayer().getVideoFormat() != null);
                                return Unit.INSTANCE;
                            });

                            // A 1920x1080 format with rotation 90 becomes VideoInfo(1920, 1080,
                            // 90), which isPortrait reports as portrait; audio-only media keeps
                            // the previous info.
                            if (getPlayer().getVideoFormat() != null) {
                                Format format = getPlayer().getVideoFormat();
                                Intrinsics.checkNotNull(format);
                                final int width = format.width;
                                format = getPlayer().getVideoFormat();
                                Intrinsics.checkNotNull(format);
                                final int height = format.height;
                                format = getPlayer().getVideoFormat();
                                Intrinsics.checkNotNull(format);
                                final int rotation = format.rotationDegrees;
                                videoInfo = new VideoInfo(width, height, rotation);
                                final VideoInfo info = videoInfo;
                                forEachListener(listener -> {
                                    Intrinsics.checkNotNullParameter(listener, "it");
                                    listener.onVideoInfoChanged(info);
                                    return Unit.INSTANCE;
                                });
                            }
                        } else {
                            forEachListener(listener -> {
                                Intrinsics.checkNotNullParameter(listener, "it");
                                listener.onBufferingChanged(false);
                                return Unit.INSTANCE;
                            });
                        }
                        break;
                    case Player.STATE_ENDED:
                        forEachListener(listener -> {
                            Intrinsics.checkNotNullParameter(listener, "it");
                            listener.onPlaybackEnded();
                            return Unit.INSTANCE;
                        });
                        break;
                    default:
                        break;
                }
            }

            // Forwarded for every change, whatever caused it, not only for calls to play and
            // pause.
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                forEachListener(listener -> {
                    listener.onPlayingChanged(isPlaying);
                    return Unit.INSTANCE;
                });
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                // Listeners see errors through onPlayerErrorChanged, which also clears them.
                Intrinsics.checkNotNullParameter(error, "error");
            }

            // The error is null when the player's error clears, and listeners receive that null
            // too.
            @Override
            public void onPlayerErrorChanged(PlaybackException error) {
                forEachListener(listener -> {
                    listener.onError(error);
                    return Unit.INSTANCE;
                });
            }
        });
    }

    @Override
    public void stop() {
        getPlayer().stop();
    }

    @Override
    public ExoPlayer getInternalPlayer() {
        return getPlayer();
    }

    @Override
    public void release() {
        getPlayer().release();
    }

    @Override
    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    /**
     * The view then renders and controls this same shared player instance.
     */
    @Override
    public void attachPlayerView(StyledPlayerView playerView) {
        Intrinsics.checkNotNullParameter(playerView, "playerView");
        playerView.setPlayer(getPlayer());
    }

    @Override
    public long getCurrentPosition() {
        return getPlayer().getCurrentPosition();
    }

    /**
     * The position is in milliseconds within the current media item.
     */
    @Override
    public void seekTo(long position) {
        getPlayer().seekTo(position);
    }

    /**
     * Returned as ExoPlayer reports it, which is C.TIME_UNSET while the duration is unknown.
     */
    @Override
    public long getDuration() {
        return getPlayer().getDuration();
    }

    /**
     * Clearing the flag makes the next ready state count as the first one for this source, and
     * setting play-when-ready before prepare starts playback once ready without a separate play
     * call.
     */
    @Override
    public void setSource(String source) {
        hasRenderedFirstFrame = false;
        getPlayer().setPlayWhenReady(true);
        getPlayer().setMediaItem(MediaItem.fromUri(Uri.parse(source)));
        getPlayer().prepare();
    }
}
