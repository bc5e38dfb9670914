/*
 * A FrameLayout that hosts a video surface with overlay controls and turns touches into seek,
 * brightness, volume and tap actions. The constructor inflates the layout, caches its child views,
 * wires the click and time-bar listeners, and attaches a lazily created PlayerControls engine.
 * Touches on the inflated root reach onTouch, which keeps drag state in a DragController and calls
 * that controller's listener. A second lazy object, a main-thread Handler, runs ProgressCallback
 * once a second while setProgressUpdates(true) is in effect. That callback reads and writes fields
 * such as touching, currentPosition, lastInteractionTime and controllerVisible, so they form the
 * state shared by the two classes.
 */
package com.calverix.mediaplayer.mPlayer;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import devs.noise_reducer.audio_video.R;

import java.util.Arrays;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.player.ErrorBackClickListener;
import app.player.ControlClickListener;
import app.player.DragController;
import app.player.GestureListener;
import app.player.PlayerControls;
import app.player.PauseClickListener;
import app.player.PlayClickListener;
import app.player.PlayerViewCallback;
import app.player.PlayerViewListener;
import app.player.BackClickListener;
import app.player.RotateClickListener;
import app.player.SeekBarListener;
import app.player.Side;
import app.player.ExternalPlayClickListener;

public final class PlayerView extends FrameLayout implements View.OnTouchListener, GestureListener {
    /**
     * Holds the drag state that onTouch reads and writes: down point and time, the seeking flag,
     * the pending seek target and a cached volume; it is built with this view.
     */
    public final DragController gestureHandler = new DragController(this);
    /**
     * Minimum position change in ms between thumb positions recorded by ProgressCallback; a value
     * of 0 records one position and then becomes -1, and a negative value records only while
     * lastThumbPosition is 0.
     */
    public int bitmapThumbCallbackDelay;
    /**
     * Idle time in ms after the last touch-up before the controls hide; it is checked only on the
     * one-second ticks, so hiding can come up to a second late.
     */
    public long controlAutoHideDelay = 2000L;
    /**
     * Position last recorded by ProgressCallback; 0 means none yet, which makes the next tick
     * without a touch record one.
     */
    public long lastThumbPosition;
    public StyledPlayerView playerView;
    public View topControlContainer;

    public View bottomControlContainer;
    /**
     * Time of construction or of the last touch-up; ProgressCallback resets it to 0 after
     * auto-hiding, which turns auto-hide off until the next touch-up sets it again.
     */
    public long lastInteractionTime;
    public PlayerViewCallback listener;
    public String mediaUri;
    public TextView titleTv;
    public View musicIcon;
    public View backButton;
    public View errorBackButton;
    public View controlRoot;
    public View playButton;
    public View pauseButton;
    public View shareButton;
    public ImageView rotateButton;
    public TextView currentTimeTv;
    public TextView seekPreviewTv;
    public TextView durationTv;
    public View errorView;
    public FrameLayout aspectRatioFrame;
    public DefaultTimeBar timeBar;
    public View brightnessPreview;
    public View volumePreview;
    public LinearProgressIndicator volumeBar;
    public LinearProgressIndicator brightnessBar;
    public View externalPlayButton;
    /**
     * Media length in ms, set by onPlayerReady and used as the total for drag seeking and its
     * fractions in onTouch.
     */
    public long duration;
    /**
     * Refreshed by each progress tick; a horizontal drag in onTouch measures its seek from this
     * value, not from a fresh read of the player.
     */
    public long currentPosition;
    public long controllerAnimationDuration = 300L;

    /**
     * Starts true to match the controls' initial zero translation; setControllerVisible compares
     * against it to skip repeat animations.
     */
    public boolean controllerVisible = true;
    /**
     * True from touch-down to touch-up; while it is set, ticks leave the time bar alone and do not
     * auto-hide the controls.
     */
    public boolean touching;
    public PlayerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Must be assigned before the first getPlayer() call below; that call runs the factory, so
        // the engine is in fact built during construction.
        this.playerLazy = LazyKt.lazy(new PlayerFactory(context));
        // Inflated without a parent, so the layout root's own layout_ attributes are dropped and
        // addView below gives it FrameLayout's default params.
        final View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_player_view, null);
        View surface = inflate.findViewById(R.id.mp_playerView_surface);
        playerView = (StyledPlayerView) surface;

        View topControl = inflate.findViewById(R.id.topControl);
        this.topControlContainer = topControl;

        View bottomControl = inflate.findViewById(R.id.bottomControl);
        this.bottomControlContainer = bottomControl;
        View aspectRatioFrameView = inflate.findViewById(R.id.aspectRatioFrame);
        this.aspectRatioFrame = (FrameLayout) aspectRatioFrameView;

        View volumeBarView = inflate.findViewById(R.id.volumeBar);
        this.volumeBar = (LinearProgressIndicator) volumeBarView;

        View brightnessBarView = inflate.findViewById(R.id.brightnessBar);
        this.brightnessBar = (LinearProgressIndicator) brightnessBarView;

        View brightnessPreviewView = inflate.findViewById(R.id.brightnessPreview);
        this.brightnessPreview = brightnessPreviewView;

        View volumePreviewView = inflate.findViewById(R.id.volumePreview);
        this.volumePreview = volumePreviewView;


        View playBtn = inflate.findViewById(R.id.playBtn);
        this.playButton = playBtn;

        View pauseBtn = inflate.findViewById(R.id.pauseBtn);
        this.pauseButton = pauseBtn;

        View currentTime = inflate.findViewById(R.id.currentTime);
        this.currentTimeTv = (TextView) currentTime;

        View seekDurPrev = inflate.findViewById(R.id.seekDurPrev);
        this.seekPreviewTv = (TextView) seekDurPrev;

        View totalTime = inflate.findViewById(R.id.totalTime);
        this.durationTv = (TextView) totalTime;

        View titleView = inflate.findViewById(R.id.titleTv);
        this.titleTv = (TextView) titleView;

        View timebarView = inflate.findViewById(R.id.timebar);
        this.timeBar = (DefaultTimeBar) timebarView;

        View musicImage = inflate.findViewById(R.id.musicImage);
        this.musicIcon = musicImage;
        // Clipping to the outline makes the icon's content follow the shape its background outline
        // defines.
        musicImage.setClipToOutline(true);

        View shareBtn = inflate.findViewById(R.id.shareBtn);
        this.shareButton = shareBtn;

        View backBtn = inflate.findViewById(R.id.backBtn);
        this.backButton = backBtn;

        View errorBackBtn = inflate.findViewById(R.id.errorBackBtn);
        this.errorBackButton = errorBackBtn;

        View externalPlay = inflate.findViewById(R.id.externalPlay);
        this.externalPlayButton = externalPlay;

        View controlRootView = inflate.findViewById(R.id.controlRoot);
        this.controlRoot = controlRootView;

        rotateButton = inflate.findViewById(R.id.rotateBtn);

        ImageView imageView = inflate.findViewById(R.id.img);
        // The img view may be absent from the layout, so it is null-checked, unlike most of the
        // lookups above.
        if (imageView != null) {
            imageView.setClipToOutline(true);
        }

        View errorViewView = inflate.findViewById(R.id.error_view);
        this.errorView = errorViewView;

        addView(inflate);

        this.playButton.setOnClickListener(new PlayClickListener(this));
        this.pauseButton.setOnClickListener(new PauseClickListener(this));
        this.shareButton.setOnClickListener(new ControlClickListener(this));
        this.backButton.setOnClickListener(new BackClickListener(this));
        this.errorBackButton.setOnClickListener(new ErrorBackClickListener(this));
        this.externalPlayButton.setOnClickListener(new ExternalPlayClickListener(this));
        // rotateBtn may also be missing, so its click listener is set only when the view was
        // found.
        ImageView rotate = this.rotateButton;
        if (rotate != null) {
            rotate.setOnClickListener(new RotateClickListener(this));
        }
        // Touches are taken on the inflated root rather than on this FrameLayout and routed to
        // onTouch.
        inflate.setOnTouchListener(this);
        getPlayer().registerListeners();
        PlayerControls player = getPlayer();
        StyledPlayerView styledPlayerView = this.playerView;
        player.attachPlayerView(styledPlayerView);
        getPlayer().addListener(new PlayerViewListener(this));
        DefaultTimeBar defaultTimeBar = this.timeBar;
        defaultTimeBar.addListener(new SeekBarListener(this));
        // Seeding the time starts the auto-hide clock, so once ticks run the controls hide after
        // the delay even if the user never touches the view.
        this.lastInteractionTime = System.currentTimeMillis();
        // The Handler itself is built only on first use; the ticker keeps this view so
        // ProgressCallback can reach the shared fields.
        this.durationHandlerLazy = LazyKt.lazy(new DurationTicker(this));
    }

    /**
     * Hiding slides the top bar up by its own height and the bottom bar down by its own height,
     * for example -120 and +96 px for bars 120 and 96 px tall; showing animates both back to 0.
     * Heights are read at call time, so a call before layout moves nothing, and a call with the
     * current value returns early without animating.
     */
    private final void setControllerVisible(final boolean controllerVisible) {
        if (this.controllerVisible == controllerVisible) {
            return;
        }
        this.controllerVisible = controllerVisible;
        ViewPropertyAnimator topAnimator = this.topControlContainer.animate();
        float y = 0.0f;
        if (!controllerVisible) {
            y -= this.topControlContainer.getHeight();
        }
        topAnimator.translationY(y).setDuration(this.controllerAnimationDuration).start();
        ViewPropertyAnimator bottomAnimator = this.bottomControlContainer.animate();
        float bottomY = 0.0f;
        if (!controllerVisible) {
            bottomY = this.bottomControlContainer.getHeight();
        }
        bottomAnimator.translationY(bottomY).setDuration(controllerAnimationDuration).start();
    }

    /**
     * Returns to the start, paused, with the controls shown; the time bar and label are set here
     * directly instead of waiting for the next tick.
     */
    public static final void resetPlayback(final PlayerView playerView) {
        playerView.timeBar.setPosition(0L);
        playerView.currentTimeTv.setText(playerView.formatTime(0L));
        playerView.getPlayer().seekTo(0L);
        playerView.getPlayer().pause();
        playerView.setControllerVisible(true);
    }

    /**
     * hasVideo false shows the music icon. The duration is kept in ms
     * for the time bar and drag seeking.
     */
    public static final void onPlayerReady(final PlayerView playerView, final boolean hasVideo) {
        playerView.musicIcon.setVisibility(!hasVideo ? View.VISIBLE : View.GONE);
        Log.d("PlayerViewLog", "onPlayerReady: ");
        playerView.getPlayer().getInternalPlayer();
        long duration = playerView.duration = playerView.getPlayer().getDuration();
        playerView.timeBar.setDuration(duration);
        playerView.durationTv.setText(playerView.formatTime(playerView.duration));
    }

    /**
     * This and the next two statics give outside code access to private members; ProgressCallback
     * uses all three to reach the Handler, the player and the controls.
     */
    public static final Handler durationHandlerOf(final PlayerView playerView) {
        return playerView.getDurationHandler();
    }

    public static final PlayerControls playerOf(final PlayerView playerView) {
        return playerView.getPlayer();
    }

    public static final void changeControllerVisibility(final PlayerView playerView, final boolean visible) {
        playerView.setControllerVisible(visible);
    }

    /**
     * Portrait gives the top bar 48 px of top padding and landscape gives it none (setPadding
     * takes raw pixels); the other three paddings are kept as they are.
     */
    public final void onOrientationUpdate(final boolean isPortrait) {
        Log.d("PlayerViewLog", "onOrientatationUpdate: " + isPortrait);
        final View topControlContainer = this.topControlContainer;
        final int topPadding;
        if (isPortrait) {
            topPadding = 48;
        } else {
            topPadding = 0;
        }
        topControlContainer.setPadding(topControlContainer.getPaddingLeft(), topPadding, topControlContainer.getPaddingRight(), topControlContainer.getPaddingBottom());
        // Throws NullPointerException when the engine returns no internal player.
        Objects.requireNonNull(getPlayer().getInternalPlayer());
    }

    /**
     * Stops the tick loop before pausing; startPlayback does not restart it, so ticks resume only
     * through setProgressUpdates(true).
     */
    public final void pausePlayback() {
        setProgressUpdates(false);
        getPlayer().pause();
    }

    public final void startPlayback() {
        getPlayer().play();
    }

    /**
     * Enabling posts an immediate tick, and each tick reposts itself a second later, so a second
     * enable while running starts a second chain. Disabling removes every pending message and
     * callback on the Handler, which ends every chain.
     */
    public final void setProgressUpdates(final boolean enabled) {
        if (enabled) {
            getDurationHandler().sendEmptyMessage(0);
            return;
        }
        getDurationHandler().removeCallbacksAndMessages(null);
    }

    /**
     * Order: ticks stop, then pause, then release. The lazy holder keeps the released engine, so
     * later getPlayer() calls return that same object rather than a new one.
     */
    public final void shutdownPlayback() {
        setProgressUpdates(false);
        getPlayer().pause();
        getPlayer().release();
    }

    /**
     * Truncates to whole seconds and shows h:mm:ss from one hour up, otherwise mm:ss. For example
     * 65,000 ms gives 01:05 and 3,725,000 ms gives 3725 s, which is 1:02:05. Hours wrap at 24, so
     * 90,000,000 ms (25 h) prints 1:00:00.
     */
    public final String formatTime(final long ms) {
        final long totalSeconds = ms / 1000L;
        final long secondsPerMinute = 60L;
        final long seconds = totalSeconds % secondsPerMinute;
        final long minutes = totalSeconds / secondsPerMinute % secondsPerMinute;
        final long hours = totalSeconds / 3600L % 24L;
        String s = null;
        if (hours > 0L) {
            final String format = String.format("%d:%02d:%02d", Arrays.copyOf(new Object[]{hours, minutes, seconds}, 3));
            s = format;
        } else {
            final String format2 = String.format("%02d:%02d", Arrays.copyOf(new Object[]{minutes, seconds}, 2));
            s = format2;
        }
        final String formatTime = s;

        return formatTime;
    }

    /**
     * Toggles the controls with the slide animation; the touch code calls onSingleTap on a release
     * under 100 px from its down point.
     */
    @Override
    public void onSingleTap() {
        setControllerVisible(!this.controllerVisible);
    }

    // Horizontal drags seek, vertical drags on the left or right half change brightness or volume,
    // and a second quick tap counts as a double tap on that side.
    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        final DragController controller = this.gestureHandler;
        final Context context = this.getContext();
        final View surface = this.playerView;
        // Position and duration are read once per event, so a seek drag measures from the position
        // the last tick stored.
        final long position = this.currentPosition;
        final long duration = this.duration;
        final int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            Log.i("VideoViewTouchHandler", "->onTouchEvent ACTION_DOWN");
            // A down under 200 ms after the previous one clears lastDownTime. If it also lands
            // under 200 px horizontally from the first down, the side is chosen by the surface's
            // midpoint and false is returned, without recording a down or calling onTouchDown.
            // Otherwise it falls through and is recorded as a fresh down. The first tap's release
            // has already counted as a single tap.
            if (System.currentTimeMillis() - controller.lastDownTime < 200L) {
                controller.lastDownTime = 0L;
                if (Math.abs(controller.downX - motionEvent.getX()) < 200.0F) {
                    final Side side;
                    if (motionEvent.getX() < surface.getMeasuredWidth() / 2.0F) {
                        side = Side.LEFT;
                    } else {
                        side = Side.RIGHT;
                    }
                    controller.listener.onDoubleTap(side);
                    return false;
                }
            }
            controller.lastDownTime = System.currentTimeMillis();
            controller.downX = motionEvent.getX();
            controller.downY = motionEvent.getY();
            controller.listener.onTouchDown();
        } else if (action == MotionEvent.ACTION_UP) {
            Log.i("VideoViewTouchHandler", "->onTouchEvent ACTION_UP");
            // A seek is committed only on release: onSeekEnd gets the last target and its share of
            // duration, for example 30,000 of 120,000 ms gives 0.25.
            if (controller.seeking) {
                final long seekPosition = controller.seekPosition;
                controller.listener.onSeekEnd(seekPosition, seekPosition * 1.0F / duration);
                controller.seeking = false;
            }
            controller.listener.onTouchUp(motionEvent);
            // The tap test runs even after a drag, so a seek drag that ends 60 px from its start
            // both commits the seek and counts as a single tap.
            if (Math.abs(controller.downX - motionEvent.getX()) < 100.0F && Math.abs(controller.downY - motionEvent.getY()) < 100.0F) {
                controller.listener.onSingleTap();
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            final float deltaX = motionEvent.getX() - controller.downX;
            final float deltaY = motionEvent.getY() - controller.downY;
            final float absX = Math.abs(deltaX);
            final float absY = Math.abs(deltaY);
            // A ratio at or below 1 means a horizontal drag (seek), and above 1 a vertical one;
            // for example dx 80 and dy 30 give 0.375, a seek. With no horizontal travel the ratio
            // is infinite, or NaN when there is no travel at all, and both go to the vertical
            // branch.
            final float ratio = absY / absX;
            final float width = surface.getMeasuredWidth();
            final float height = surface.getMeasuredHeight();
            Log.d("VideoViewTouchHandler", "onTouchEvent: " + ratio);
            if (ratio <= 1.0F) {
                // Under 20 px of horizontal travel nothing happens, so small jitter after a down
                // does not start a seek.
                if (absX < 20) {
                    return true;
                }
                controller.seeking = true;
                final float total = duration;
                // computeValue takes the signed dx, the travel as a fraction of the surface width
                // (270 of 1080 px is 0.25), the start position and the duration as total. The
                // result is stored so ACTION_UP can commit it.
                controller.seekPosition = (long) controller.computeValue(deltaX, absX / width, position, total, 0.0F, 1.0F, 1);
                Log.i("VideoViewTouchHandler",
                        new StringBuilder("->onTouchEvent ACTION_MOVE Horizontal percent:").append(controller.seekPosition * 1.0F / total)
                        .append(",duration:").append(duration).append(",current:").append(position).append(",position:")
                        .append(controller.seekPosition).toString());
                final long seekPosition = controller.seekPosition;
                controller.listener.onSeekMove(seekPosition, seekPosition * 1.0F / total);
            } else {
                // Vertical travel as a share of the surface height; the down point's side of the
                // midpoint picks brightness on the left or volume on the right.
                final float percent = absY / height;
                final float halfWidth = surface.getMeasuredWidth() / 2;
                if (controller.downX < halfWidth) {
                    if (!(absX < 20)) {
                        final Activity activity = (Activity) context;
                        float brightness;
                        if (activity == null) {
                            brightness = 0.0F;
                        } else {
                            brightness = activity.getWindow().getAttributes().screenBrightness;
                            // A window value of exactly 0 or 1 is replaced by the system setting,
                            // scaled from 0–255 to 0–1, so 128 gives about 0.50; if the setting is
                            // missing, the window value is kept.
                            if (brightness == 0.0F || brightness == 1.0F) {
                                try {
                                    brightness = Settings.System.getInt(context.getContentResolver(),
                                            "screen_brightness") / 255.0F;
                                } catch (Settings.SettingNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // Same argument layout as the seek call, with the current brightness as
                        // the start and 1 in place of the total; the result goes out as both the
                        // level and the fraction.
                        final float value = controller.computeValue(deltaY, percent, brightness, 1.0F, 0.0F, 0.02F, 2);
                        controller.listener.onBrightnessChanged(value, value / 1.0F);
                    }
                } else if (!(absX < 20)) {
                    // The volume is cached across drags. A cached 0 means "not read", so a muted
                    // stream is read again on every move.
                    float volume = controller.lastVolume;
                    if (volume == 0.0F) {
                        volume = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC);
                        controller.lastVolume = volume;
                    }
                    final float maxVolume = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    // The stream maximum takes the place of the total, and the fraction passed on
                    // is value / max, for example 9 of 15 gives 0.6.
                    final float value = controller.computeValue(deltaY, percent, volume, maxVolume, 0.0F, 0.02F, 2);
                    controller.listener.onVolumeChanged(value, value / maxVolume);
                }
            }
            return true;
        }
        return true;
    }

    @Override
    public void onTouchDown() {
        this.touching = true;
    }

    // A double tap skips five seconds ahead; while paused the time bar and label are moved right away.
    @Override
    public void onDoubleTap(final Side side) {
        final View playButton = this.playButton;
        if (playButton.getVisibility() == View.VISIBLE) {
            final DefaultTimeBar timeBar = this.timeBar;
            final long current = getPlayer().getCurrentPosition();
            final long step = 5000;
            timeBar.setPosition(current + step);
            final TextView textView = this.currentTimeTv;
            textView.setText(this.formatTime(getPlayer().getCurrentPosition() + step));
        }
        // The position is read again and increased by 5,000 ms with no bound against duration, so
        // at 58,000 ms the request is 63,000.
        getPlayer().seekTo(getPlayer().getCurrentPosition() + 5000);
    }

    @Override
    public final void onBrightnessChanged(final float brightness, final float fraction) {
        // Sets this window's brightness (0 to 1) and shows it on the left bar.
        final Activity activity = (Activity) this.getContext();
        final WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.screenBrightness = brightness;
        // The window applies the change only when the attributes are set back; editing the
        // returned object alone does nothing.
        activity.getWindow().setAttributes(attributes);
        this.brightnessPreview.setVisibility(View.VISIBLE);
        // The 0–1 fraction becomes a truncated percent, for example 0.378 gives 37.
        this.brightnessBar.setProgress((int) (fraction * 100));
    }

    /**
     * Commits the seek; the preview is updated and then hidden, and the time bar keeps the drag
     * position until a later tick moves it.
     */
    @Override
    public void onSeekEnd(final long position, final float fraction) {
        final TextView seekPreview = this.seekPreviewTv;
        seekPreview.setText(this.formatTime(position));
        final TextView seekPreview2 = this.seekPreviewTv;
        seekPreview2.setVisibility(View.GONE);
        this.getPlayer().seekTo(position);
    }

    /**
     * Moves the preview, the current-time label and the time bar without seeking. Ticks during the
     * drag still rewrite the label but skip the time bar while touching is true.
     */
    @Override
    public void onSeekMove(final long position, final float fraction) {
        final TextView seekPreview = this.seekPreviewTv;
        seekPreview.setVisibility(View.VISIBLE);
        final String formatTime = this.formatTime(position);
        final TextView currentTime = this.currentTimeTv;
        currentTime.setText(formatTime);
        final TextView seekPreview2 = this.seekPreviewTv;
        seekPreview2.setText(formatTime);
        final DefaultTimeBar timeBar = this.timeBar;
        timeBar.setPosition(position);
    }

    public final int getBitmapThumbCallbackDelay() {
        return this.bitmapThumbCallbackDelay;
    }

    public final long getControlAutoHideDelay() {
        return this.controlAutoHideDelay;
    }

    public final long getControllerAnimationDuration() {
        return this.controllerAnimationDuration;
    }

    /**
     * Ends the touch: it hides both level previews and restarts the auto-hide clock from now.
     */
    @Override
    public void onTouchUp(final MotionEvent motionEvent) {
        this.touching = false;
        final View brightnessPreview = this.brightnessPreview;
        brightnessPreview.setVisibility(View.GONE);
        final View volumePreview = this.volumePreview;
        volumePreview.setVisibility(View.GONE);
        this.lastInteractionTime = System.currentTimeMillis();
    }

    @Override
    public void onVolumeChanged(final float volume, final float fraction) {
        // Sets the music volume and shows it on the right bar; the next move goes on from volume.
        this.gestureHandler.lastVolume = volume;
        ((AudioManager) this.getContext().getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, Math.round(volume), 0);
        this.volumePreview.setVisibility(View.VISIBLE);
        this.volumeBar.setProgress((int) (fraction * 100));
    }

    public final PlayerViewCallback getListener() {
        return this.listener;
    }

    public final void setBitmapThumbCallbackDelay(final int bitmapThumbCallbackDelay) {
        this.bitmapThumbCallbackDelay = bitmapThumbCallbackDelay;
    }

    /**
     * Takes effect on the next tick, since ProgressCallback reads it through the getter each time.
     */
    public final void setControlAutoHideDelay(final long controlAutoHideDelay) {
        this.controlAutoHideDelay = controlAutoHideDelay;
    }

    /**
     * Applies only to animations started afterwards.
     */
    public final void setControllerAnimationDuration(final long controllerAnimationDuration) {
        this.controllerAnimationDuration = controllerAnimationDuration;
    }

    public final void setListener(final PlayerViewCallback listener) {
        this.listener = listener;
    }

    /**
     * Duration is not read here; it keeps its old value until onPlayerReady runs.
     */
    public final void setMedia(final String mediaUri) {
        this.mediaUri = mediaUri;
        this.getPlayer().setSource(mediaUri);
    }

    public final void setTitle(final String text) {
        final TextView title = this.titleTv;
        title.setText(text);
    }

    /**
     * Built in the constructor with a PlayerFactory; the engine is created on the first getValue
     * and then reused.
     */
    public final Lazy playerLazy;

    /**
     * Holds the main-looper Handler whose messages run ProgressCallback; it is created on the
     * first getDurationHandler call.
     */
    public final Lazy durationHandlerLazy;

    private final PlayerControls getPlayer() {
        return (PlayerControls) playerLazy.getValue();
    }

    private final Handler getDurationHandler() {
        return (Handler) durationHandlerLazy.getValue();
    }
}
