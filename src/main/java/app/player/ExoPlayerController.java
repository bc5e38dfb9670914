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

/**
 * Forwards events from the player held in playerLazy to every registered PlaybackListener.
 */
public final class ExoPlayerController extends ListenerSet {

    public final Lazy playerLazy;

    public VideoInfo videoInfo;

    // Set once the first ready state of the current source has been handled.
    public boolean hasRenderedFirstFrame;

    public ExoPlayerController(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        playerLazy = LazyKt.lazy(() -> new ExoPlayer.Builder(context).build());

        // Reads 0x0 with rotation 0 until the player reports a size or a format.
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

                VideoInfo old = videoInfo;
                // Only width and height come from videoSize. Rotation carries over from the
                // previous info, so it stays 0 until the first ready state sets it.
                videoInfo = new VideoInfo(videoSize.width, videoSize.height, old.rotation);

                final VideoInfo info = videoInfo;
                forEachListener(_it -> {
                    Intrinsics.checkNotNullParameter(_it, "it");
                    _it.onVideoInfoChanged(info);
                    return Unit.INSTANCE;
                });
            }

            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // State 2 reports buffering, 3 is handled below, and 4 reports the end of
                // playback. Other values are ignored.
                switch (playbackState) {
                    case 2:
                        forEachListener(_it -> {
                            Intrinsics.checkNotNullParameter(_it, "it");
                            _it.onBufferingChanged(true);
                            return Unit.INSTANCE;
                        });
                        break;
                    case 3:
                        // Only the first ready state after setSource reports readiness and reads
                        // the format. Every later ready state is reported as buffering finished.
                        if (!hasRenderedFirstFrame) {
                            hasRenderedFirstFrame = true;
                            forEachListener(_it -> {
                                Intrinsics.checkNotNullParameter(_it, "it");
                                // Readiness is true only when getVideoFormat() returns non-null, and the same
                                // check decides whether video info is sent.
                                _it.onPlayerReadyChanged(getPlayer().getVideoFormat() != null);
                                return Unit.INSTANCE;
                            });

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
                                // This path also replaces the rotation, unlike the size-change
                                // callback above.
                                videoInfo = new VideoInfo(width, height, rotation);
                                final VideoInfo info = videoInfo;
                                forEachListener(_it -> {
                                    Intrinsics.checkNotNullParameter(_it, "it");
                                    _it.onVideoInfoChanged(info);
                                    return Unit.INSTANCE;
                                });
                            }
                        } else {
                            forEachListener(_it -> {
                                Intrinsics.checkNotNullParameter(_it, "it");
                                _it.onBufferingChanged(false);
                                return Unit.INSTANCE;
                            });
                        }
                        break;
                    case 4:
                        forEachListener(_it -> {
                            Intrinsics.checkNotNullParameter(_it, "it");
                            _it.onPlaybackEnded();
                            return Unit.INSTANCE;
                        });
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                forEachListener(_it -> {
                    _it.onPlayingChanged(isPlaying);
                    return Unit.INSTANCE;
                });
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                // Listeners see errors through onPlayerErrorChanged, which also clears them.
                Intrinsics.checkNotNullParameter(error, "error");
            }

            @Override
            public void onPlayerErrorChanged(PlaybackException error) {
                forEachListener(_it -> {
                    _it.onError(error);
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

    @Override
    public void attachPlayerView(StyledPlayerView playerView) {
        Intrinsics.checkNotNullParameter(playerView, "playerView");
        playerView.setPlayer(getPlayer());
    }

    @Override
    public long getCurrentPosition() {
        return getPlayer().getCurrentPosition();
    }

    @Override
    public void seekTo(long position) {
        getPlayer().seekTo(position);
    }

    @Override
    public long getDuration() {
        return getPlayer().getDuration();
    }

    @Override
    public void setSource(String source) {
        // Cleared so that the next ready state, for the new source, counts as the first one.
        hasRenderedFirstFrame = false;
        getPlayer().setPlayWhenReady(true);
        getPlayer().setMediaItem(MediaItem.fromUri(Uri.parse(source)));
        getPlayer().prepare();
    }
}
