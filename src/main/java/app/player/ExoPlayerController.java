package app.player;

import a6.r;
import a6.i1_2;
import a6.u1_2;
import a6.x1_2;
import a6.a1_2;

import a8.t_2;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import app.util2.c_2;
import app.util2.j_2;

/**
 * Forwards events from the player held in playerLazy to every registered PlaybackListener.
 */
public final class ExoPlayerController extends ListenerSet {

    public final c_2 playerLazy;

    public VideoInfo videoInfo;

    // Set once the first ready state of the current source has been handled.
    public boolean hasRenderedFirstFrame;

    public ExoPlayerController(Context context) {
        super();
        i8.m_2.f(context, "context");
        playerLazy = androidx.emoji2.text.m_2.e(() -> new r.b_2(context).a());

        // Reads 0x0 with rotation 0 until the player reports a size or a format.
        videoInfo = new VideoInfo(0, 0, 0);
    }

    public final r getPlayer() {
        return (r) playerLazy.getValue();
    }

    @Override
    public void play() {
        getPlayer().a();
    }

    @Override
    public void pause() {
        getPlayer().b();
    }

    @Override
    public void registerListeners() {
        getPlayer().C(new x1_2.e_2() {

            @Override
            public void E(t_2 videoSize) {
                i8.m_2.f(videoSize, "videoSize");

                VideoInfo old = videoInfo;
                // Only width and height come from videoSize. Rotation carries over from the
                // previous info, so it stays 0 until the first ready state sets it.
                videoInfo = new VideoInfo(videoSize.v, videoSize.w, old.rotation);

                final VideoInfo info = videoInfo;
                forEachListener(_it -> {
                    i8.m_2.f(_it, "it");
                    _it.onVideoInfoChanged(info);
                    return j_2.a;
                });
            }

            @Override
            public void x(int playbackState) {
                // State 2 reports buffering, 3 is handled below, and 4 reports the end of
                // playback. Other values are ignored.
                switch (playbackState) {
                    case 2:
                        forEachListener(_it -> {
                            i8.m_2.f(_it, "it");
                            _it.onBufferingChanged(true);
                            return j_2.a;
                        });
                        break;
                    case 3:
                        // Only the first ready state after setSource reports readiness and reads
                        // the format. Every later ready state is reported as buffering finished.
                        if (!hasRenderedFirstFrame) {
                            hasRenderedFirstFrame = true;
                            forEachListener(_it -> {
                                i8.m_2.f(_it, "it");
                                // Readiness is true only when c() returns non-null, and the same
                                // check decides whether video info is sent.
                                _it.onPlayerReadyChanged(getPlayer().c() != null);
                                return j_2.a;
                            });

                            if (getPlayer().c() != null) {
                                a1_2 format = getPlayer().c();
                                i8.m_2.d(format);
                                final int width = format.L;
                                format = getPlayer().c();
                                i8.m_2.d(format);
                                final int height = format.M;
                                format = getPlayer().c();
                                i8.m_2.d(format);
                                final int rotation = format.O;
                                // This path also replaces the rotation, unlike the size-change
                                // callback above.
                                videoInfo = new VideoInfo(width, height, rotation);
                                final VideoInfo info = videoInfo;
                                forEachListener(_it -> {
                                    i8.m_2.f(_it, "it");
                                    _it.onVideoInfoChanged(info);
                                    return j_2.a;
                                });
                            }
                        } else {
                            forEachListener(_it -> {
                                i8.m_2.f(_it, "it");
                                _it.onBufferingChanged(false);
                                return j_2.a;
                            });
                        }
                        break;
                    case 4:
                        forEachListener(_it -> {
                            i8.m_2.f(_it, "it");
                            _it.onPlaybackEnded();
                            return j_2.a;
                        });
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void G(boolean isPlaying) {
                forEachListener(_it -> {
                    _it.onPlayingChanged(isPlaying);
                    return j_2.a;
                });
            }

            @Override
            public void f(u1_2 error) {
                // Errors arriving here are not passed on. Listeners see errors only through w.
                i8.m_2.f(error, "error");
            }

            @Override
            public void w(u1_2 error) {
                forEachListener(_it -> {
                    _it.onError(error);
                    return j_2.a;
                });
            }
        });
    }

    @Override
    public void stop() {
        getPlayer().d();
    }

    @Override
    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    @Override
    public void attachPlayerView(StyledPlayerView playerView) {
        i8.m_2.f(playerView, "playerView");
        playerView.setPlayer(getPlayer());
    }

    @Override
    public long getCurrentPosition() {
        return getPlayer().h();
    }

    @Override
    public void seekTo(long position) {
        getPlayer().i(position);
    }

    @Override
    public long getDuration() {
        return getPlayer().j();
    }

    @Override
    public void setSource(String source) {
        // Cleared so that the next ready state, for the new source, counts as the first one.
        hasRenderedFirstFrame = false;
        getPlayer().l(true);
        getPlayer().a0(i1_2.c(Uri.parse(source)));
        getPlayer().g();
    }
}
