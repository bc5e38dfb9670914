/*
 * Plays short clips that ffmpeg writes into the app's files folder through PlayerActivity, and
 * checks what PlayerView shows and does. make appends the output path to the ffmpeg arguments.
 * open clears FileProvider's root cache, registers pass-through AVC and AAC decoders and starts
 * the activity with the path in extra.uri. player reaches the ExoPlayer behind a PlayerView, touch
 * sends a single MotionEvent, and later waits long enough for the view to treat the next touch as
 * a new gesture. Each test ends by pausing, stopping and destroying its controller.
 */
package com.calverix.mediaplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static testing.TestSupportKt.ffmpeg;
import static testing.TestSupportKt.waitFor;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.calverix.mediaplayer.mPlayer.PlayerView;
import com.google.android.exoplayer2.ExoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.util.Map;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The player screen on files made with ffmpeg. Robolectric has no decoders: the test registers
 * pass-through ones (the device's part), so ExoPlayer selects the tracks and reaches READY.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    /**
     * Robolectric's application for the running test; every clip is written to its files folder.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * args holds the ffmpeg inputs and options; the output path goes last because ffmpeg takes its
     * output file as the final argument.
     */
    private File make(String name, String... args) {
        File f = new File(app.getFilesDir(), name);
        List<String> cmd = new ArrayList<>(Arrays.asList(args));
        cmd.add(f.getAbsolutePath());
        ffmpeg(cmd.toArray(new String[0]));
        return f;
    }

    /**
     * Registers a decoder called name for mime, both in Robolectric's codec list, which reports
     * capabilities, and in its codec shadow, which does the processing.
     */
    private static void decoder(String name, String mime, boolean video) {
        MediaFormat format = new MediaFormat();
        format.setString(MediaFormat.KEY_MIME, mime);
        MediaCodecInfoBuilder.CodecCapabilitiesBuilder caps = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                .setMediaFormat(format).setIsEncoder(false);
        // Video decoders also declare a flexible YUV 4:2:0 colour format and AVC High profile at
        // level 6.2, so the H.264 test clips fall within what the decoder claims.
        if (video) {
            MediaCodecInfo.CodecProfileLevel level = new MediaCodecInfo.CodecProfileLevel();
            level.profile = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh;
            level.level = MediaCodecInfo.CodecProfileLevel.AVCLevel62;
            caps.setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible})
                    .setProfileLevels(new MediaCodecInfo.CodecProfileLevel[]{level});
        }
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(name).setCapabilities(caps.build()).build());
        // Input and output buffers of 200,000 bytes each; the lambda copies input to output
        // unchanged.
        ShadowMediaCodec.addDecoder(name, new ShadowMediaCodec.CodecConfig(200_000, 200_000, (in, out) -> {
            // Copies only what fits in out: with 150 bytes remaining in and 100 free in out, the
            // limit becomes position + 100 and 100 bytes are copied.
            in.limit(in.position() + Math.min(in.remaining(), out.remaining()));
            out.put(in);
        }));
    }

    private ActivityController<PlayerActivity> open(String uri) throws Exception {
        // FileProvider keeps its roots in a static cache, and each test has its own data folder
        Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // Registered before the activity starts, so track selection finds a decoder for both
        // streams.
        decoder("fake.avc", "video/avc", true);
        decoder("fake.aac", "audio/mp4a-latm", false);
        Intent intent = new Intent(app, PlayerActivity.class);
        // With a null uri the intent carries no extras, which is the case the broken-file test
        // uses to check that the screen still builds.
        if (uri != null) intent.putExtra("extra.uri", uri).putExtra("extra.title", "clip");
        return Robolectric.buildActivity(PlayerActivity.class, intent).setup();
    }


    private static ExoPlayer player(PlayerView pv) {
        // Gives the tests the player's position and playing state.
        return PlayerView.playerOf(pv).getInternalPlayer();
    }

    private static void touch(View v, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // One pointer event whose down time and event time are the same, with no meta keys.
        MotionEvent ev = MotionEvent.obtain(now, now, action, x, y, 0);
        v.dispatchTouchEvent(ev);
        // Returns the event to the pool once it has been dispatched.
        ev.recycle();
    }

    /** Lets a gesture end: the view tells taps apart by the wall clock (200 ms). */
    private static void later() throws InterruptedException {
        // A real 250 ms sleep passes the 200 ms window, then 300 ms of looper time lets delayed
        // callbacks run.
        Thread.sleep(250);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void videoOpensReadyAndButtonsTimeBarRotateAndBackActOnThePlayer() throws Exception {
        // A 12 s 160x120 clip with a tone; -shortest ends the output with the shorter stream.
        File mp4 = make("clip.mp4", "-f", "lavfi", "-i", "testsrc=size=160x120:rate=10:duration=12",
                "-f", "lavfi", "-i", "sine=duration=12", "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", "-shortest");
        ActivityController<PlayerActivity> c = open(mp4.getAbsolutePath());
        PlayerActivity a = c.get();
        PlayerView pv = a.playerView;
        // The duration becomes positive once the player has prepared the file.
        waitFor(() -> pv.duration > 0);
        assertEquals("00:12", pv.durationTv.getText().toString());
        assertEquals("clip", pv.titleTv.getText().toString());
        // The music image stays hidden for a clip with a video track.
        assertEquals(View.GONE, pv.musicIcon.getVisibility());
        // a landscape clip turns the screen to landscape; the rotate button turns it back
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, a.getRequestedOrientation());
        pv.rotateButton.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, a.getRequestedOrientation());

        // After each click the test waits for both the swapped button and the matching player
        // state.
        waitFor(() -> pv.pauseButton.getVisibility() == View.VISIBLE);
        pv.pauseButton.performClick();
        waitFor(() -> pv.playButton.getVisibility() == View.VISIBLE && !player(pv).isPlaying());
        pv.playButton.performClick();
        waitFor(() -> pv.pauseButton.getVisibility() == View.VISIBLE && player(pv).isPlaying());

        // dragging the time bar from its start to its middle seeks there
        waitFor(() -> pv.timeBar.getWidth() > 0);
        // Touches land at the bar's vertical centre, with the down at x = 1, near its start.
        float y = pv.timeBar.getHeight() / 2f;
        touch(pv.timeBar, MotionEvent.ACTION_DOWN, 1, y);
        touch(pv.timeBar, MotionEvent.ACTION_MOVE, pv.timeBar.getWidth() / 2f, y);
        touch(pv.timeBar, MotionEvent.ACTION_UP, pv.timeBar.getWidth() / 2f, y);
        // Read right after the lift: halfway through a 12 s clip is about 6000 ms, and the 4000 to
        // 8000 ms window leaves room around that.
        long pos = player(pv).getCurrentPosition();
        assertTrue("position " + pos, pos > 4000 && pos < 8000);

        pv.backButton.performClick();
        // The back button finishes the activity.
        assertTrue(a.isFinishing());
        c.pause().stop().destroy();
    }

    @Test
    public void anUpsideDownLandscapeClipTurnsTheScreenToLandscapeAndPortraitShowsTheStatusBar() throws Exception {
        // A 2 s landscape clip, followed by a stream copy of it tagged rotate=180, so the picture
        // is still landscape, only turned over.
        File plain = make("plain.mp4", "-f", "lavfi", "-i", "testsrc=size=160x120:rate=10:duration=2",
                "-c:v", "libx264", "-pix_fmt", "yuv420p");
        File mp4 = make("upside.mp4", "-i", plain.getAbsolutePath(), "-c", "copy", "-metadata:s:v:0", "rotate=180");
        ActivityController<PlayerActivity> c = open(mp4.getAbsolutePath());
        waitFor(() -> c.get().playerView.duration > 0);
        // A 180 degree turn keeps the width greater than the height, so landscape is still
        // requested.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, c.get().getRequestedOrientation());

        // A copy is made for each change, so the two configurations are separate objects.
        Configuration config = new Configuration(c.get().getResources().getConfiguration());
        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        c.configurationChange(config);
        config = new Configuration(config);
        config.orientation = Configuration.ORIENTATION_PORTRAIT;
        c.configurationChange(config);
        // SYSTEM_UI_FLAG_FULLSCREEN being clear after the switch back to portrait means the status
        // bar shows.
        assertEquals(0, c.get().getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN);
        c.pause().stop().destroy();
    }

    @Test
    public void touchesToggleControlsSkipSeekAndSetBrightnessAndVolume() throws Exception {
        // A 20 s video-only clip, long enough for 5 s skips.
        File mp4 = make("clip.mp4", "-f", "lavfi", "-i", "testsrc=size=160x120:rate=10:duration=20",
                "-c:v", "libx264", "-pix_fmt", "yuv420p");
        ActivityController<PlayerActivity> c = open(mp4.getAbsolutePath());
        PlayerView pv = c.get().playerView;
        waitFor(() -> pv.duration > 0);
        // Pausing keeps the position fixed, so the skip and seek checks can compare exact values.
        pv.pauseButton.performClick();
        // Touches go to the view's first child, with coordinates taken from the inner player
        // view's measured size.
        View root = pv.getChildAt(0);
        float w = pv.playerView.getMeasuredWidth(), h = pv.playerView.getMeasuredHeight();
        // Lets any earlier gesture window pass before the first tap.
        later();

        // a tap shows or hides the controls, the next one turns them back
        boolean shown = pv.controllerVisible;
        touch(root, MotionEvent.ACTION_DOWN, w / 2, h / 2);
        touch(root, MotionEvent.ACTION_UP, w / 2, h / 2);
        assertEquals(!shown, pv.controllerVisible);
        // Without this wait, the second tap would count as a double tap.
        later();
        touch(root, MotionEvent.ACTION_DOWN, w / 2, h / 2);
        touch(root, MotionEvent.ACTION_UP, w / 2, h / 2);
        assertEquals(shown, pv.controllerVisible);
        later();

        // a double tap skips 5 s
        long before = player(pv).getCurrentPosition();
        touch(root, MotionEvent.ACTION_DOWN, w / 2, h / 2);
        touch(root, MotionEvent.ACTION_UP, w / 2, h / 2);
        // The skip happens on the second down, so the check sits between the second down and its
        // up.
        touch(root, MotionEvent.ACTION_DOWN, w / 2, h / 2);
        assertEquals(before + 5000, player(pv).getCurrentPosition());
        touch(root, MotionEvent.ACTION_UP, w / 2, h / 2);
        later();

        // a horizontal drag previews without seeking, and seeks when the finger lifts
        pv.currentPosition = 0;
        touch(root, MotionEvent.ACTION_DOWN, 10, h / 2);
        // Here a quarter of the width on a 20 s clip maps to 5 s, shown as 00:05.
        touch(root, MotionEvent.ACTION_MOVE, 10 + w / 4, h / 2);
        assertEquals(View.VISIBLE, pv.seekPreviewTv.getVisibility());
        assertEquals("00:05", pv.seekPreviewTv.getText().toString());
        // The drag only previews, so the player has not moved yet.
        assertEquals(before + 5000, player(pv).getCurrentPosition());
        touch(root, MotionEvent.ACTION_UP, 10 + w / 4, h / 2);
        assertEquals(View.GONE, pv.seekPreviewTv.getVisibility());
        // On the lift the player seeks to 5000 ms, within 100 ms.
        assertEquals(5000, player(pv).getCurrentPosition(), 100);
        later();

        // an upward drag on the left raises the window brightness, on the right the volume
        android.provider.Settings.System.putInt(c.get().getContentResolver(), "screen_brightness", 128);
        touch(root, MotionEvent.ACTION_DOWN, 10, h * 3 / 4);
        // Twenty moves to the same point, from three quarters to one quarter of the height near
        // the left edge, make an upward drag.
        for (int i = 0; i < 20; i++) touch(root, MotionEvent.ACTION_MOVE, 40, h / 4);
        float brightness = c.get().getWindow().getAttributes().screenBrightness;
        // Window brightness is a fraction from 0 to 1, and 128 is about 0.5, so a value above 0.5
        // shows it rose.
        assertTrue("brightness " + brightness, brightness > 0.5f && brightness <= 1f);
        assertEquals(View.VISIBLE, pv.brightnessPreview.getVisibility());
        // The bar shows the brightness as a truncated percentage, so 0.75 gives 75.
        assertEquals((int) (brightness * 100), pv.brightnessBar.getProgress());
        touch(root, MotionEvent.ACTION_UP, 40, h / 4);
        assertEquals(View.GONE, pv.brightnessPreview.getVisibility());
        later();

        AudioManager audio = (AudioManager) app.getSystemService(AudioManager.class);
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        touch(root, MotionEvent.ACTION_DOWN, w - 40, h * 3 / 4);
        for (int i = 0; i < 20; i++) touch(root, MotionEvent.ACTION_MOVE, w - 10, h / 4);
        // The same upward drag at the right edge must raise the music stream by at least two
        // steps.
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) >= volume + 2);
        assertEquals(View.VISIBLE, pv.volumePreview.getVisibility());
        assertTrue(pv.volumeBar.getProgress() > 0);
        touch(root, MotionEvent.ACTION_UP, w - 10, h / 4);
        c.pause().stop().destroy();
    }

    @Test
    public void shareAndExternalPlayHandOnReadableContentUrisOfTheRightType() throws Exception {
        File mp4 = make("clip.mp4", "-f", "lavfi", "-i", "testsrc=size=160x120:rate=10:duration=2",
                "-c:v", "libx264", "-pix_fmt", "yuv420p");
        ActivityController<PlayerActivity> c = open(mp4.getAbsolutePath());
        PlayerView pv = c.get().playerView;
        waitFor(() -> pv.duration > 0);
        // Share starts a chooser that wraps the send intent.
        pv.shareButton.performClick();
        Intent chooser = Shadows.shadowOf(c.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/mp4", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // Read permission is granted on a content URI from the app's provider authority, so the
        // receiving app can open the file.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("devs.noise_reducer.audio_video.provider", stream.getAuthority());

        pv.externalPlayButton.performClick();
        Intent view = Shadows.shadowOf(c.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // External play reuses the same content URI with ACTION_VIEW and the video type.
        assertEquals(stream, view.getData());
        assertEquals("video/mp4", view.getType());
        c.pause().stop().destroy();
    }

    @Test
    public void audioShowsTheMusicImageAndSharesAsAudio() throws Exception {
        // Audio only: a 2 s AAC tone in an m4a file.
        File m4a = make("tone.m4a", "-f", "lavfi", "-i", "sine=duration=2", "-c:a", "aac");
        ActivityController<PlayerActivity> c = open(m4a.getAbsolutePath());
        PlayerView pv = c.get().playerView;
        // A file with no video is ready once its duration label reads 00:02.
        waitFor(() -> pv.durationTv.getText().toString().equals("00:02"));
        assertEquals(View.VISIBLE, pv.musicIcon.getVisibility());
        pv.shareButton.performClick();
        Intent send = Shadows.shadowOf(c.get()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The share type here is audio/mp3, for an AAC tone in an m4a file.
        assertEquals("audio/mp3", send.getType());
        c.pause().stop().destroy();
    }

    @Test
    public void aBrokenFileShowsTheErrorViewAndNoUriDoesNotCrash() throws Exception {
        // Plain text in a file named .mp4, so the player cannot read it.
        File bad = new File(app.getFilesDir(), "bad.mp4");
        try (FileWriter out = new FileWriter(bad)) {
            out.write("not a video");
        }
        ActivityController<PlayerActivity> c = open(bad.getAbsolutePath());
        PlayerView pv = c.get().playerView;
        // The error view appears once the player fails.
        waitFor(() -> pv.errorView.getVisibility() == View.VISIBLE);
        c.pause().stop().destroy();

        // No uri extra at all, and the activity must still build its PlayerView.
        ActivityController<PlayerActivity> none = open(null);
        assertNotNull(none.get().playerView);
        none.pause().stop().destroy();
    }
}
