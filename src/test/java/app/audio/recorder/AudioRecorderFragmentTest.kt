/*
 * Robolectric tests that drive the recorder screen through its buttons. They check the recorder,
 * the view model state, the waveform, the saved file and the host activity together. Each test
 * adds a fresh fragment to a new host and clicks only after enough looper time to pass the click
 * throttle. The recorder is detached and stopped afterwards. The microphone output is produced by
 * writing a file at the path the shadowed MediaRecorder was given.
 */
package app.audio.recorder

import android.Manifest
import android.os.Environment
import android.os.Looper
import android.view.View
import analytics.AppContext
import app.recorder.AudioRecorder
import com.calverix.mediaplayer.PlayerActivity
import com.google.firebase.analytics.FirebaseAnalytics
import devs.noise_reducer.audio_video.R
import model.FileModel
import navigation.BottomNavigationHelper
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.HostActivity
import testing.ffmpeg
import org.robolectric.shadows.ShadowMediaScannerConnection
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Hosts the recorder as the main screen does: it takes the saved recording and owns the bottom navigation. */
class RecorderHostActivity : HostActivity(), AudioRecorderFragment.Callback, BottomNavigationHelper {
    val saved = ArrayList<FileModel>()
    var navVisible = true

    override fun onRecordingSaved(file: FileModel) {
        saved += file
    }

    override fun setVisible(visible: Boolean) {
        navVisible = visible
    }
}

@RunWith(RobolectricTestRunner::class)
class AudioRecorderFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The recorder the screen drives is read from AudioRecorder.Holder rather than from the
     * fragment, so the tests check its flags directly.
     */
    private val recorder = AudioRecorder.Holder.recorder
    private lateinit var host: RecorderHostActivity
    private lateinit var fragment: AudioRecorderFragment
    /**
     * Saved recordings land in this folder under the public Music directory. The third test
     * pre-fills Recording_1.m4a here.
     */
    private val recordings = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "Noise Reduction/Audio Recorder")

    private lateinit var hostController: org.robolectric.android.controller.ActivityController<RecorderHostActivity>

    @Before
    fun openScreen() {
        AppContext.analytics = FirebaseAnalytics.getInstance(app)
        hostController = Robolectric.buildActivity(RecorderHostActivity::class.java).setup()
        host = hostController.get()
        fragment = AudioRecorderFragment()
        host.supportFragmentManager.beginTransaction().add(R.id.main, fragment).commitNow()
        // Runs the main-looper tasks posted while the screen was added, without advancing the
        // clock.
        idle(0)
    }

    @After
    fun stopRecorder() {
        // Clears the listener first so that stopping reports to no screen, then stops whatever the
        // test left running.
        recorder.listener = null
        recorder.stop()
    }

    /**
     * Advances the paused main looper's clock by ms and runs what comes due. idle(0) runs only
     * what is due now.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** A click after the throttle of the previous one. */
    private fun click(view: View) {
        idle(600)
        // performClick returns true only if the view has a click listener, so this also checks
        // that the button is wired.
        assertTrue(view.performClick())
        idle(0)
    }

    /**
     * Grants through the shadow application, so the screen's permission checks pass without a
     * system prompt.
     */
    private fun grantAll() = shadowOf(app).grantPermissions(
        Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /** What the microphone would have written: 2 s of AAC at the path MediaRecorder was given. */
    private fun micWrites(): ByteArray {
        // ffmpeg overwrites the path the recorder gave MediaRecorder with a 2 s, 48 kHz mono sine
        // in AAC/MP4. Its bytes are kept for comparison with the saved file.
        val out = File(shadowOf(recorder.mediaRecorder).outputPath)
        ffmpeg("-f", "lavfi", "-i", "sine=d=2:sample_rate=48000", "-ac", "1", "-c:a", "aac", "-f", "mp4", out.absolutePath)
        return out.readBytes()
    }

    @Test
    fun recordsPausesResumesSavesAndHandsTheRecordingToTheNoiseReducer() {
        val b = fragment.binding
        click(b.startPauseBtnIcon)
        // Start asks for the permissions first; nothing records until they are granted.
        val request = shadowOf(host).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.RECORD_AUDIO))
        assertFalse(recorder.isRecording.get())
        grantAll()
        hostController.pause().resume() // the system prompt pauses the screen and its answer resumes it
        idle(0)
        assertTrue(recorder.isRecording.get())
        assertEquals(RecordingState.Recording.INSTANCE, fragment.viewModel.state.value)
        assertFalse(host.navVisible)
        assertEquals(View.VISIBLE, b.saveControl.visibility)
        val bytes = micWrites()
        // Sleeps in real time as well as idling the looper, since the duration text below must
        // show at least one second.
        Thread.sleep(1100)
        idle(500)
        assertTrue(b.waveformView.amplitudeCount > 1)
        // Matches 00:01 through 00:09.
        assertTrue(b.durationView.text.matches(Regex("00:0[1-9]")))

        click(b.startPauseBtnIcon)
        assertTrue(recorder.isPaused.get())
        assertEquals(RecordingState.Paused.INSTANCE, fragment.viewModel.state.value)
        // While paused, a second of looper time must add no samples to the waveform.
        val count = b.waveformView.amplitudeCount
        idle(1000)
        assertEquals(count, b.waveformView.amplitudeCount)
        click(b.startPauseBtnIcon)
        assertFalse(recorder.isPaused.get())
        assertEquals(RecordingState.Recording.INSTANCE, fragment.viewModel.state.value)

        click(b.saveRecording)
        // The first free name is Recording_1.m4a; the third test shows the number rising past a
        // taken name.
        val file = File(recordings, "Recording_1.m4a")
        // Saving must carry the microphone file's bytes unchanged into the recordings folder.
        assertArrayEquals(bytes, file.readBytes())
        val done = fragment.viewModel.state.value as RecordingState.Completed
        assertEquals(file.absolutePath, done.data.path)
        // At least 1000 ms; the third test shows a shorter take is refused for denoising.
        assertTrue(done.data.duration >= 1000)
        assertFalse(recorder.isRecording.get())
        // The shadow records every path passed to MediaScannerConnection.scanFile.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(file.absolutePath))
        assertTrue(host.navVisible)
        assertEquals(View.VISIBLE, b.playDenoiseControl.visibility)

        click(b.playButton)
        // Play launches PlayerActivity with the file path in the extra.uri extra.
        val player = shadowOf(host).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, player.component!!.className)
        assertEquals(file.absolutePath, player.getStringExtra("extra.uri"))
        click(b.denoiseButton)
        // Denoise hands the completed recording to the host exactly once.
        assertEquals(listOf(done.data), host.saved)
    }

    @Test
    fun cancelClearsTheWaveformAndStopsTheRecorder() {
        grantAll()
        val b = fragment.binding
        click(b.startPauseBtnIcon)
        idle(500)
        // Half a second of looper time collects more than one sample, so the clear below is
        // visible.
        assertTrue(b.waveformView.amplitudeCount > 1)
        click(b.cancelRecording)
        assertEquals(0, b.waveformView.amplitudeCount)
        assertTrue(b.waveformView.amplitudes.isEmpty())
        assertFalse(recorder.isRecording.get())
        // Cancel releases the MediaRecorder as well as stopping the recording.
        assertNull(recorder.mediaRecorder)
        assertEquals(RecordingState.Stopped.INSTANCE, fragment.viewModel.state.value)
        assertEquals(View.GONE, b.cancelControl.visibility)
        assertTrue(host.navVisible)
    }

    @Test
    fun aRecordingUnderOneSecondIsNotDenoisedAndTakesTheNextFreeName() {
        grantAll()
        recordings.mkdirs()
        // Occupies Recording_1.m4a, so the save has to pick Recording_2.m4a.
        File(recordings, "Recording_1.m4a").writeText("taken")
        val b = fragment.binding
        click(b.startPauseBtnIcon)
        // 64 counting bytes make no playable audio, and their duration comes out under 1000 ms.
        File(shadowOf(recorder.mediaRecorder).outputPath).writeBytes(ByteArray(64) { it.toByte() })
        click(b.saveRecording)
        val done = fragment.viewModel.state.value as RecordingState.Completed
        assertEquals(File(recordings, "Recording_2.m4a").absolutePath, done.data.path)
        assertTrue(done.data.duration < 1000)
        click(b.denoiseButton)
        // The denoise button refuses with a toast and hands nothing to the host.
        assertEquals("Too short recording", ShadowToast.getTextOfLatestToast())
        assertTrue(host.saved.isEmpty())
    }
}
