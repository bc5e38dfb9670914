/*
 * Robolectric tests of the noise reduction screen that run real audio through the app's services.
 * Each input is generated into a temporary folder with the ffmpeg helper and wrapped in a
 * FileModel. Services are built with Robolectric and registered so that the app's bindService
 * reaches their binder, but each one is created only when a test calls create, after the process
 * tracker already holds a record. The tests then poll the tracker and the views until a run
 * reaches a status. They check the screen's views, dialogs, started intents and saved files, with
 * waits of up to 60 seconds for the slow steps.
 */
package app.noise.ui

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.graphics.Canvas
import android.media.audiofx.Visualizer
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import app.home.MediaSelectionFragment
import app.sharing.AppPreferences
import app.solteria.handlers.NrStatus
import app.ui.dialog.ConverterProgressDialog
import app.ui.dialog.FormatSelectionDialog
import app.ui.dialog.ImportTypeSelectionDialog
import com.calverix.mediaplayer.PlayerActivity
import conversion.ConversionStatus
import converter.MediaType
import devs.noise_reducer.audio_video.R
import di.AppGraphImpl
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import app.audio.recorder.WaveformListener
import menu.MainMenuFragment
import java.time.Duration
import kotlinx.coroutines.runBlocking
import model.FileModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.HostActivity
import testing.ffmpeg
import testing.forgetEarlierActivities
import testing.waitFor
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import videoeditor.compressor.video.MainActivity
import org.robolectric.shadows.ShadowVisualizer
import videoeditor.compressor.video.service.converter.ConverterService
import videoeditor.compressor.video.service.noisereducer.SolteRiaService2

@RunWith(RobolectricTestRunner::class)
class NoiseReducerFragmentTest {
    /**
     * Gives each test a fresh directory for its generated inputs, removed when the test ends.
     */
    @get:Rule
    val folder = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var host: HostActivity
    private lateinit var fragment: NoiseReducerFragment

    /**
     * The output path is appended after the given arguments, so input holds only the options and
     * inputs. The same path fills both path fields of the FileModel.
     */
    private fun file(name: String, mime: String, vararg input: String): FileModel {
        val path = File(folder.root, name).path
        ffmpeg(*input, path)
        return FileModel(name, path, path, 0, 0, mime, 0)
    }

    /**
     * Advances the main looper clock by 600 ms, so delayed posts due in that time run as well as
     * pending ones.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    /** The service instance the app's bindService reaches; it runs once created. */
    private inline fun <reified S : android.app.Service> bindable() = Robolectric.buildService(S::class.java).also {
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(app, S::class.java), ComponentName(app, S::class.java), it.get().onBind(null))
    }

    /** Opens the screen with a file in its arguments, as the main screen does for a recording. */
    private fun open(model: FileModel?) {
        // Clears activities left by earlier steps, so later checks of started activities see only
        // this test's activities. Night mode is set before the activity is built so it takes
        // effect at creation.
        forgetEarlierActivities()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        fragment = NoiseReducerFragment.newInstance(fileModel = model)
        host.supportFragmentManager.beginTransaction().add(R.id.main, fragment).commitNow()
    }

    /**
     * The input is a 3-second 440 Hz sine mixed with white noise at amplitude 0.05, both at 48000
     * Hz, down to one channel. The service is created only after the tracker holds a record. The
     * test then waits for SUCCESS with the service no longer running; the sleep and idle let the
     * final UI updates land before the instance is returned.
     */
    private fun denoise(): SolteRiaService2 {
        val service = bindable<SolteRiaService2>()
        open(file("noisy.wav", "audio/wav", "-f", "lavfi", "-i", "sine=f=440:d=3:sample_rate=48000", "-f", "lavfi",
            "-i", "anoisesrc=d=3:c=white:a=0.05:r=48000", "-filter_complex", "amix=inputs=2", "-ac", "1"))
        val tracker = AppGraphImpl.of(app).processTracker()
        waitFor(60_000) { runBlocking { tracker.load() } != null }
        service.create()
        waitFor(60_000) { runBlocking { tracker.load() }!!.processStatus == NrStatus.SUCCESS && !service.get().isRunning }
        Thread.sleep(200)
        idle()
        return service.get()
    }

    @Test
    fun importedWavIsDenoisedToTheResultWithOneSuccessDialog() {
        denoise()
        val b = fragment.binding
        assertEquals(NrStatus.SUCCESS.text, b.reducerStatus.status.text.toString())
        assertEquals(NrStatus.SUCCESS.text, b.reducerStatus.resultMsg.text.toString())
        assertEquals(View.VISIBLE, b.reducerStatus.resultView.visibility)
        // Accepts either a dot or a comma before the single decimal digit, for example 100.0% or
        // 100,0%.
        assertTrue(b.reducerStatus.progressText.text.matches(Regex("\\d+[.,]\\d%")))
        assertEquals(View.GONE, b.processingView.visibility)
        val result = fragment.viewModel.noiselessSample
        assertTrue(File(result.videoPath).length() > 0)
        assertEquals(result, fragment.viewModel.selectedSample.value)
        assertEquals("noiseless_audio.wav", b.toolbar.title.text.toString())
        assertEquals("noisy.wav", fragment.viewModel.noisySample.title)

        // Exactly one success dialog must have been shown. Its OK button must store SUCCESS_SHOWN
        // and dismiss it.
        val dialogs = ShadowDialog.getShownDialogs().filterIsInstance<SuccessDialog>()
        assertEquals(1, dialogs.size)
        dialogs[0].findViewById<View>(R.id.okBtn)!!.performClick()
        assertTrue(AppPreferences.preferences.getBoolean("SUCCESS_SHOWN", false))
        assertFalse(dialogs[0].isShowing)
    }

    @Test
    fun cancelDuringARunShowsFailedAndGivesTheNavigationBack() {
        // Registered before MainActivity is built, so a bind made while the activity starts
        // reaches this service.
        val service = bindable<SolteRiaService2>()
        forgetEarlierActivities()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val menu = activity.supportFragmentManager.findFragmentById(R.id.frame_container) as MainMenuFragment
        // The noise reducer is taken from the main menu's child container, so the menu's bottom
        // navigation can be checked around the run.
        fragment = menu.childFragmentManager.findFragmentById(R.id.menuContainer) as NoiseReducerFragment
        // a long file, picked from the gallery
        fragment.onMediaSelected(file("long.wav", "audio/wav", "-f", "lavfi", "-i", "anoisesrc=d=40:c=white:a=0.05:r=48000", "-ac", "1"))
        val tracker = AppGraphImpl.of(app).processTracker()
        waitFor(60_000) { runBlocking { tracker.load() } != null }
        service.create()
        // During DENOISE the bottom navigation must be hidden.
        waitFor(60_000) { runBlocking { tracker.load() }!!.processStatus == NrStatus.DENOISE }
        val navigation = menu.requireView().findViewById<View>(R.id.bottomNavigation)!!
        assertEquals(View.GONE, navigation.visibility)
        // back is held while the bound service runs
        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(activity.isFinishing)
        assertTrue(fragment.isAdded)

        // the denoiser is held in its progress callback until the stopped service is destroyed,
        // as the platform destroys a stopped service that nothing binds at once
        val held = CountDownLatch(1)
        val release = CountDownLatch(1)
        // held tells the test that the run has reached a progress callback. release keeps the run
        // blocked there until the service has been destroyed, so cancel lands mid-run.
        service.get().progressListener = WaveformListener { held.countDown(); release.await() }
        assertTrue(held.await(60, TimeUnit.SECONDS))
        fragment.binding.reducerStatus.cancelBtn.performClick()
        // Robolectric only records stopSelf, so the test destroys the service itself before
        // letting the callback go on.
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        service.destroy()
        release.countDown()
        Thread.sleep(200)
        idle()
        // After the cancel the status must read FAILED, the processing view must hide and the
        // navigation must show again.
        assertEquals(NrStatus.FAILED.text, fragment.binding.reducerStatus.status.text.toString())
        assertEquals(View.GONE, fragment.binding.processingView.visibility)
        assertEquals(View.VISIBLE, navigation.visibility)
    }

    @Test
    fun playingTheOriginalDrawsBarsFromTheCapturedSound() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        denoise()
        fragment.binding.playOriginal.performClick()
        idle()
        val view = fragment.visualizer!!
        // The view's private visualizer field is read by reflection so its shadow can be fed
        // chosen sound data.
        val capture = shadowOf(view.javaClass.getDeclaredField("visualizer").apply { isAccessible = true }.get(view) as Visualizer)
        // Fills the whole capture buffer with one byte, triggers a capture, draws the view onto a
        // fresh canvas and returns the top of each drawn rectangle. As signed bytes, 200 and 150
        // become -56 and -106, and the bars they produce must differ.
        fun bars(level: Int): List<Float> {
            capture.setSource(object : ShadowVisualizer.VisualizerSource {
                override fun getWaveForm(w: ByteArray) = 0.also { w.fill(level.toByte()) }
            })
            capture.triggerDataCapture()
            val canvas = shadowOf(Canvas().also { view.draw(it) })
            return (0 until canvas.rectPaintHistoryCount).map { canvas.getDrawnRect(it).top }
        }
        assertNotEquals(bars(200), bars(150))
    }

    @Test
    fun importAsksForTheTypeAndAudioOpensTheAudioPicker() {
        // No file is passed, so the screen starts empty. Import must open the type dialog tagged
        // TAG_X_IMPORT_TYPE; choosing audio must add one picker whose KEY_FILE_TYPE is AUDIO.
        open(null)
        fragment.binding.importFile.performClick()
        idle()
        val dialog = fragment.childFragmentManager.findFragmentByTag("TAG_X_IMPORT_TYPE") as ImportTypeSelectionDialog
        dialog.binding.audio.performClick()
        idle()
        val picker = fragment.childFragmentManager.fragments.filterIsInstance<MediaSelectionFragment>().single()
        assertEquals(MediaType.AUDIO, picker.requireArguments().getSerializable("KEY_FILE_TYPE"))
    }

    @Test
    fun fileWithoutSoundIsRejectedWithTheMessage() {
        // A 1-second test-pattern video with no audio stream. It must be refused with a toast,
        // leave the processing view hidden and leave no record in the tracker.
        open(file("silent.mp4", "video/mp4", "-f", "lavfi", "-i", "testsrc=size=160x120:rate=10:d=1", "-c:v", "mpeg4"))
        waitFor(60_000) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("This file has no Audio", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, fragment.binding.processingView.visibility)
        assertNull(runBlocking { AppGraphImpl.of(app).processTracker().load() })
    }

    @Test
    fun resultSavedAsMp3CanBePlayedSharedAndDeleted() {
        // Robolectric keeps the public folders apart from the storage root that FileProvider's
        // external-path names; on a device Music lies under it
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath())
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // The FileProvider path cache is cleared above, so the provider builds its paths again
        // from the storage root just set.
        denoise()
        // Registered after denoising; it is created only once the progress dialog holds the
        // service.
        val converter = bindable<ConverterService>()
        idle()
        assertTrue(fragment.binding.saveAs.performClick())
        fragment.childFragmentManager.executePendingTransactions()
        val formats = fragment.childFragmentManager.findFragmentByTag("TAG_X_AUDIO_FORMAT") as FormatSelectionDialog
        val list = formats.binding.recyclerView
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // For audio input only two formats are offered, and position 1 is the one saved as mp3
        // below.
        assertEquals(2, list.adapter!!.itemCount) // audio input: aac and mp3
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        var dialog: ConverterProgressDialog? = null
        waitFor(60_000) {
            dialog = fragment.childFragmentManager.findFragmentByTag("ConverterProgressDialog") as ConverterProgressDialog?
            dialog?.service != null
        }
        converter.create()
        val d = dialog!!
        assertTrue(d.parentFragment === fragment) // the screen is the dialog's callback
        // The saved file takes the input's base name, noisy, with the mp3 extension, under
        // Music/Noise Reduction.
        waitFor(60_000) { d.binding.status.text == ConversionStatus.SUCCESS.label }
        val saved = runBlocking { AppGraphImpl.of(app).convertTracker().get() }!!.outputPath
        assertTrue(saved.endsWith("/Music/Noise Reduction/noisy.mp3"))
        assertTrue(File(saved).length() > 0)
        assertEquals(View.VISIBLE, d.binding.doneButton.visibility)
        assertEquals(View.VISIBLE, d.binding.outputOptions.visibility)

        d.binding.outputPlay.performClick()
        val play = shadowOf(host).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, play.component!!.className)

        val shares = d.binding.shareOptions
        shares.measure(0, 0); shares.layout(0, 0, 2000, 200)
        shares.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.icon)!!.performClick()
        val chooser = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", uri.scheme)
        assertEquals("devs.noise_reducer.audio_video.provider", uri.authority)
        assertEquals("audio/*", send.type)

        // Delete asks for confirmation first, and the file must be gone only after the positive
        // button.
        d.binding.outputDelete.performClick()
        idle()
        (ShadowAlertDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(File(saved).exists())
    }
}
