/*
 * Exercises MainActivityViewModel under Robolectric with real files that ffmpeg writes into a
 * temporary folder. setUp sets the preferences and the app graph before the view model is built,
 * and load runs loadFile, then idles the main looper so its completion callback can fire,
 * returning whether it did. A file with sound leads to a recorded service start, which the test
 * builds and runs itself, polling until it stops, before reading the saved job from
 * reducerProcessTracker. A file with no audio track must end with a toast, no service start and no
 * job.
 */
package app.ui

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.sharing.AppPreferences
import app.solteria.handlers.NrStatus
import di.AppGraphImpl
import java.io.File
import kotlinx.coroutines.runBlocking
import model.FileModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.ffmpeg
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import videoeditor.compressor.video.service.noisereducer.SolteRiaService2

@RunWith(RobolectricTestRunner::class)
class MainActivityViewModelTest {
    /**
     * The rule is exposed through its getter because JUnit reads rules from public members; each
     * test gets a fresh folder that is deleted afterwards.
     */
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var app: Application
    private lateinit var viewModel: MainActivityViewModel

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        // as MApplication.onCreate does
        AppPreferences.preferences = app.getSharedPreferences("SpinKotlin", 0)
        // The graph is set up after the preferences and before the view model is constructed, in
        // the same order as app startup.
        AppGraphImpl.of(app)
        // A blank SavedStateHandle, so each test starts with no restored state.
        viewModel = MainActivityViewModel(SavedStateHandle())
    }


    /**
     * Returns completed, the last expression of the runBlocking block.
     */
    private fun load(path: String, mime: String) = runBlocking {
        var completed = false
        // The callback only sets completed, so false means loadFile returned without calling it.
        viewModel.loadFile(FileModel(File(path).name, path, path, 0, 0, mime, 0)) { completed = true }
        // Under Robolectric's paused looper, posted work runs only when the looper is idled, so
        // the callback, any toast and any service start happen here, before completed is read.
        ShadowLooper.idleMainLooper()
        completed
    }

    @Test
    fun loadedNoisyWavIsDenoisedBySolteRiaService2() {
        val input = File(folder.root, "noisy.wav").path
        // Two seconds of a 440 Hz tone mixed with white noise at 48 kHz and mixed down to one
        // channel, so the input has sound to denoise.
        ffmpeg("-f", "lavfi", "-i", "sine=f=440:d=2:sample_rate=48000", "-f", "lavfi",
            "-i", "anoisesrc=d=2:c=white:a=0.05:r=48000", "-filter_complex", "amix=inputs=2", "-ac", "1", input)
        assertTrue(load(input, "audio/wav"))
        assertEquals(false, viewModel.isDenoising.value)
        // Robolectric records started services instead of running them; nextStartedService returns
        // the earliest recorded start.
        val started = shadowOf(app).nextStartedService
        assertEquals(SolteRiaService2::class.java.name, started.component?.className)

        // Builds the service from the recorded intent and runs its create and start-command steps
        // with flags 0 and startId 1.
        val service = Robolectric.buildService(SolteRiaService2::class.java, started).create().startCommand(0, 1).get()
        // Polls isRunning every 50 ms and gives up after 60 seconds; the asserts below then fail
        // if the job did not finish.
        val end = System.currentTimeMillis() + 60_000
        while (service.isRunning && System.currentTimeMillis() < end) Thread.sleep(50)
        // The !! fails the test when the tracker has stored no job.
        val job = runBlocking { viewModel.reducerProcessTracker.load() }!!
        assertEquals(NrStatus.SUCCESS, job.processStatus)
        assertTrue(File(job.outputPath).length() > 0)
        // The job keeps the title that load took from the file name.
        assertEquals("noisy.wav", job.input.title)
    }

    @Test
    fun fileWithoutSoundIsRejectedWithAMessage() {
        val input = File(folder.root, "silent.mp4").path
        // One second of a 160x120 test pattern with no audio stream, so the file has video only.
        ffmpeg("-f", "lavfi", "-i", "testsrc=size=160x120:rate=10:d=1", "-c:v", "mpeg4", input)
        // Set to true first, so the check below shows that rejecting the file turns it off.
        viewModel.isDenoising.value = true
        assertEquals(false, load(input, "video/mp4"))
        assertEquals("This file has no Audio", ShadowToast.getTextOfLatestToast())
        assertEquals(false, viewModel.isDenoising.value)
        // A rejected file leads to neither a service start nor a saved job.
        assertNull(shadowOf(app).nextStartedService)
        assertNull(runBlocking { viewModel.reducerProcessTracker.load() })
    }
}
