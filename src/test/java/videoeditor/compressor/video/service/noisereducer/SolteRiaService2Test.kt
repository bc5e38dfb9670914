/*
 * Runs real noise reduction through SolteRiaService2 on ffmpeg-made inputs. Jobs are stored
 * through the process tracker, and the service runs them whether it is only created or also given
 * a start command. The helpers poll the stored job's status, wait for the service to stop running,
 * then drain main-thread posts. Results are judged by signal power decoded with ffmpeg, by
 * notification 2's result text, by notification 1 being gone, and by temp files under
 * Download/temp.
 */
package videoeditor.compressor.video.service.noisereducer

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import app.core2.MediaInfoParser
import app.sharing.AppPreferences
import app.solteria.handlers.NrStatus
import com.devs.media_processor.models.MediaInfo
import converter.NRProcessingInfo
import di.AppGraphImpl
import events.CancelRequestEvent
import java.io.File
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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

@RunWith(RobolectricTestRunner::class)
class SolteRiaService2Test {
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        // as MApplication.onCreate does
        AppPreferences.preferences = app.getSharedPreferences("SpinKotlin", 0)
    }

    /** A tone for the first two seconds over noise that lasts the whole file. */
    private fun noisySound(seconds: Int, first: Int = 0) = arrayOf(
        "-f", "lavfi", "-i", "sine=f=440:d=2:sample_rate=48000",
        "-f", "lavfi", "-i", "anoisesrc=d=$seconds:c=white:a=0.05:r=48000",
        "-filter_complex", "[$first]apad=whole_dur=$seconds[s];[s][${first + 1}]amix=inputs=2:normalize=0[a]",
        "-map", "[a]"
    )

    /** Mean square of the samples between from and to seconds. */
    private fun power(path: String, from: Double, to: Double): Double {
        // Decodes the chosen span to raw signed 16-bit little-endian mono at 48 kHz on stdout.
        val process = ProcessBuilder("ffmpeg", "-v", "error", "-i", path, "-ss", "$from", "-to", "$to",
            "-f", "s16le", "-ac", "1", "-ar", "48000", "-").start()
        val bytes = process.inputStream.readBytes()
        process.waitFor()
        var sum = 0.0
        for (i in 0 until bytes.size / 2) {
            // The low byte is masked to unsigned, and the high byte keeps its sign through toInt.
            // For example, bytes 0x00 and 0xFF give 0 or (-1 shl 8) = -256.
            val sample = (bytes[2 * i].toInt() and 0xff) or (bytes[2 * i + 1].toInt() shl 8)
            sum += sample.toDouble() * sample
        }
        // If nothing was decoded this is 0.0 / 0, which is NaN, so every comparison made with it
        // fails.
        return sum / (bytes.size / 2)
    }

    /** Stores the job for the file as the screen does, then starts the service as the app does. */
    private fun startJob(path: String): SolteRiaService2 {
        val media = MediaInfoParser(app).parseMediaInfo(path) as MediaInfo
        val job = NRProcessingInfo(1, media, media, "${app.filesDir}/denoised_output", null, null, 48)
        runBlocking { AppGraphImpl.of(app).processTracker().execute(job, {}, { throw it }) }
        // Unlike the failing-step test, this one also delivers a start command.
        return Robolectric.buildService(SolteRiaService2::class.java).create().startCommand(0, 1).get()
    }

    private fun storedJob(): NRProcessingInfo? = runBlocking { AppGraphImpl.of(app).processTracker().load() }

    /**
     * Polls every 50 ms for up to 60 s. The failure message includes the last stored status.
     */
    private fun awaitStatus(vararg statuses: NrStatus): NRProcessingInfo {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            val job = storedJob()
            if (job != null && job.processStatus in statuses) return job
            Thread.sleep(50)
        }
        throw AssertionError("job never reached ${statuses.toList()}: ${storedJob()?.processStatus}")
    }

    private fun awaitEnd(service: SolteRiaService2): NRProcessingInfo {
        val job = awaitStatus(NrStatus.SUCCESS, NrStatus.FAILED)
        val end = System.currentTimeMillis() + 10_000
        // The stored status can change before the service stops running, so this waits up to 10 s
        // for it to stop.
        while (service.isRunning && System.currentTimeMillis() < end) Thread.sleep(20)
        // what the service's last lines post to the main thread
        Thread.sleep(200)
        ShadowLooper.idleMainLooper()
        return job
    }

    private fun notificationText(id: Int): String? {
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // "android.text" is the key of Notification.EXTRA_TEXT.
        return shadowOf(manager).getNotification(id)?.extras?.getCharSequence("android.text")?.toString()
    }

    @Test
    fun noisyAudioGivesQuieterWavWithSuccessStatus() {
        val input = File(folder.root, "noisy.wav").path
        ffmpeg(*noisySound(4), "-ac", "1", "-ar", "48000", input)
        AppPreferences.instance.setNrInProgress(true) // as a killed run leaves it
        val service = startJob(input)

        val job = awaitEnd(service)
        assertEquals(NrStatus.SUCCESS, job.processStatus)
        assertTrue(job.outputPath.endsWith("noiseless_audio.wav"))
        // From 2.5 to 4 s only noise remains, so the output must be below a tenth of the input's
        // power there.
        assertTrue(power(job.outputPath, 2.5, 4.0) < power(input, 2.5, 4.0) / 10)
        // the tone stays
        assertTrue(power(job.outputPath, 0.5, 1.5) > power(input, 0.5, 1.5) / 2)
        assertEquals(NrStatus.SUCCESS, service.processState.value?.processStatus)
        assertEquals("Noise Reduction Complete", notificationText(2))
        // Notification 1 carries progress and notification 2 the result.
        assertNull("the progress notification is gone", notificationText(1))
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun videoKeepsItsVideoStreamWithTheDenoisedSound() {
        val input = File(folder.root, "clip.mp4").path
        // The video is input 0, so the tone and noise become inputs 1 and 2, and only the video
        // stream of input 0 is mapped.
        ffmpeg("-f", "lavfi", "-i", "testsrc=size=160x120:rate=10:d=3", *noisySound(3, 1),
            "-map", "0:v", "-c:v", "mpeg4", "-c:a", "aac", "-shortest", input)
        val service = startJob(input)

        val job = awaitEnd(service)
        assertEquals(NrStatus.SUCCESS, job.processStatus)
        assertTrue(job.outputPath.endsWith("noiseless_video.mp4"))
        val output = MediaInfoParser(app).parseMediaInfo(job.outputPath) as MediaInfo
        assertEquals("mpeg4", output.videoStream?.codec)
        assertEquals("aac", output.audioStream?.codec)
        // The tone ends at 2 s, so 2.2 to 2.9 s holds noise only.
        assertTrue(power(job.outputPath, 2.2, 2.9) < power(input, 2.2, 2.9) / 4)
        // The intermediate WAV must not be left beside the video output.
        assertFalse(File(job.outputPath.replace("noiseless_video.mp4", "noiseless_audio.wav")).exists())
    }

    @Test
    fun cancelFromTheScreenStopsTheJob() {
        val input = File(folder.root, "long.wav").path
        // A 120-second file keeps the job running when the cancel arrives.
        ffmpeg(*noisySound(120), "-ac", "1", "-ar", "48000", input)
        val service = startJob(input)
        awaitStatus(NrStatus.DENOISE)
        Thread.sleep(300) // the denoiser is at work

        EventBus.getDefault().post(CancelRequestEvent())

        // Checked right after the post, without idling, so the service has stopped as soon as the
        // cancel event is posted.
        assertFalse(service.isRunning)
        assertTrue(shadowOf(service).isStoppedBySelf)
        // the steps' loop ends with its result once the denoiser has given up
        val end = System.currentTimeMillis() + 60_000
        // The failure notification appears only after the denoiser gives up, so this waits for it.
        while (notificationText(2) == null && System.currentTimeMillis() < end) Thread.sleep(50)
        assertEquals("Noise Reduction Failed", notificationText(2))
        assertEquals(NrStatus.FAILED, storedJob()?.processStatus)
        // The cancelled run's intermediate WAV is removed from the temp directory.
        assertFalse(File(File(app.getExternalFilesDir("Download"), "temp"), "noiseless_audio.wav").exists())
    }

    @Test
    fun failingStepEndsTheJobAsFailedAndRunsNoLaterStep() {
        val input = File(folder.root, "gone.wav").path
        ffmpeg(*noisySound(2), "-ac", "1", "-ar", "48000", input)
        val media = MediaInfoParser(app).parseMediaInfo(input) as MediaInfo
        File(input).delete()
        val job = NRProcessingInfo(2, media, media, "${app.filesDir}/denoised_output", null, null, 48)
        runBlocking { AppGraphImpl.of(app).processTracker().execute(job, {}, { throw it }) }
        // Created without a start command; the stored job still runs.
        val service = Robolectric.buildService(SolteRiaService2::class.java).create().get()

        val ended = awaitEnd(service)
        assertEquals(NrStatus.FAILED, ended.processStatus)
        val temp = File(app.getExternalFilesDir("Download"), "temp")
        // The step that fails comes first, so neither later intermediate file is written.
        assertFalse(File(temp, "denoised.pcm").exists())
        assertFalse(File(temp, "noiseless_audio.wav").exists())
        assertEquals("Noise Reduction Failed", notificationText(2))
        // The live state still holds a value after the failure.
        assertNotNull(service.processState.value)
    }
}
