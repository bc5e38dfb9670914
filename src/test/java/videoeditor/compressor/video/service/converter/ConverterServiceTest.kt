/*
 * Runs real ffmpeg conversions through ConverterService. Each test makes an input with ffmpeg and
 * stores a job through the convert tracker. It then creates the service and polls the tracker
 * until the job ends. The checks cover output codecs, the live status, media scanning, the success
 * counter, self-stop, and stopping a running job, which ends it as FAILED.
 */
package videoeditor.compressor.video.service.converter

import android.app.Application
import analytics.AppContext
import app.core2.MediaInfoParser
import app.sharing.AppPreferences
import com.devs.media_processor.models.MediaInfo
import com.google.firebase.analytics.FirebaseAnalytics
import conversion.ConversionStatus
import converter.ConverterInfo
import converter.StoragePaths
import di.AppGraphImpl
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import app.audio.recorder.WaveformListener
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowMediaScannerConnection

@RunWith(RobolectricTestRunner::class)
class ConverterServiceTest {
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var app: Application
    private lateinit var paths: StoragePaths

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        // as MApplication.onCreate and the screen that starts a denoise do
        AppPreferences.preferences = app.getSharedPreferences("SpinKotlin", 0)
        AppContext.analytics = FirebaseAnalytics.getInstance(app)
        paths = StoragePaths(app)
        // The output directories must exist before a conversion writes into them.
        File(paths.audioDirectory).mkdirs()
        File(paths.videoDirectory).mkdirs()
    }

    /**
     * The cast fails the test at once if the parser returns anything other than MediaInfo.
     */
    private fun parse(path: String) = MediaInfoParser(app).parseMediaInfo(path) as MediaInfo

    /** Stores the job as the view model does (a new job is IN_QUEUE), then starts the service. */
    private fun convert(media: MediaInfo, format: String, dir: String): Pair<ConverterService, ConverterInfo> {
        // For example, clip.mp4 converted to 3gp in the video directory gives
        // "<videoDirectory>/clip.3gp".
        val job = ConverterInfo(media, format, "$dir/${File(media.path).nameWithoutExtension}.$format")
        val tracker = AppGraphImpl.of(app).convertTracker()
        // The error callback rethrows, so a failed store fails the test instead of leaving no job.
        runBlocking { tracker.execute(job, {}, { throw it }) }
        // The service is only created; the conversion starts without a start command.
        val service = Robolectric.buildService(ConverterService::class.java).create().get()
        // One shared 60-second deadline covers both the job ending and the service stopping
        // itself.
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            val stored = runBlocking { tracker.get() }!!
            if (stored.status == ConversionStatus.SUCCESS || stored.status == ConversionStatus.FAILED) {
                // the stored status and the service's own stop run on two threads
                while (!shadowOf(service).isStoppedBySelf && System.currentTimeMillis() < end) Thread.sleep(20)
                // Delivers what the service posted to the main thread, such as the live status
                // value.
                ShadowLooper.idleMainLooper()
                return service to stored
            }
            Thread.sleep(50)
        }
        throw AssertionError("the conversion never ended")
    }

    @Test
    fun denoisedWavIsSavedAsMp3InMusicAndScanned() {
        val input = File(folder.root, "noiseless_audio.wav").path
        // A 2-second 440 Hz mono sine at 48 kHz, as a WAV file.
        ffmpeg("-f", "lavfi", "-i", "sine=f=440:d=2:sample_rate=48000", "-ac", "1", input)
        // a result keeps the media info of the mp3 it was made from, as the view model copies it
        val media = parse(input).apply { fileExt = "mp3" }
        // Read before converting, so exactly one success should add one.
        val saved = AppPreferences.instance.saveSuccessCount

        val (service, job) = convert(media, "mp3", paths.audioDirectory)
        assertEquals(ConversionStatus.SUCCESS, job.status)
        assertEquals("mp3", parse(job.outputPath).audioStream?.codec)
        assertEquals(ConversionStatus.SUCCESS, service.statusLiveData.value?.status)
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(job.outputPath))
        assertEquals(saved + 1, AppPreferences.instance.saveSuccessCount)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun videoIsReencodedWithTheFormatsOptions() {
        val input = File(folder.root, "clip.mp4").path
        // A 2-second 160x120 test pattern at 10 fps, with sine audio, encoded as mpeg4 and aac.
        ffmpeg("-f", "lavfi", "-i", "testsrc=size=160x120:rate=10:d=2", "-f", "lavfi", "-i", "sine=d=2",
            "-c:v", "mpeg4", "-c:a", "aac", "-shortest", input)

        val (_, job) = convert(parse(input), "3gp", paths.videoDirectory)
        assertEquals(ConversionStatus.SUCCESS, job.status)
        val output = parse(job.outputPath)
        // h264 differs from the input's mpeg4, so the video was re-encoded rather than copied.
        assertEquals("h264", output.videoStream?.codec)
        assertEquals("aac", output.audioStream?.codec)
    }

    @Test
    fun missingInputEndsAsFailedWithNoFile() {
        val input = File(folder.root, "gone.wav").path
        ffmpeg("-f", "lavfi", "-i", "sine=d=1", input)
        val media = parse(input)
        // The file is deleted after parsing, so the job holds valid media info for a file that is
        // gone.
        File(input).delete()
        val saved = AppPreferences.instance.saveSuccessCount

        val (service, job) = convert(media, "aac", paths.audioDirectory)
        assertEquals(ConversionStatus.FAILED, job.status)
        // A failed run leaves no partial output.
        assertFalse(File(job.outputPath).exists())
        assertEquals(ConversionStatus.FAILED, service.statusLiveData.value?.status)
        assertEquals(saved, AppPreferences.instance.saveSuccessCount)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun stopProcessingEndsTheRunningConversion() {
        val input = File(folder.root, "long.mp4").path
        // 120 seconds at 25 fps keeps ffmpeg busy long enough to be stopped part-way; -q:v 31
        // keeps the input small.
        ffmpeg("-f", "lavfi", "-i", "testsrc=size=320x240:rate=25:d=120", "-c:v", "mpeg4", "-q:v", "31", input)
        val job = ConverterInfo(parse(input), "3gp", "${paths.videoDirectory}/long.3gp")
        val tracker = AppGraphImpl.of(app).convertTracker()
        runBlocking { tracker.execute(job, {}, { throw it }) }
        val service = Robolectric.buildService(ConverterService::class.java).create().get()
        val working = CountDownLatch(1)
        // The latch opens on the first progress report, so stopProcessing reaches a conversion
        // that is already running.
        service.progressCallback = WaveformListener { working.countDown() }
        assertTrue("ffmpeg is at work", working.await(30, TimeUnit.SECONDS))

        service.stopProcessing()
        val end = System.currentTimeMillis() + 2_000
        // Polls for up to 2 seconds while the job is still PROCESSING; the check below then
        // demands FAILED.
        while (runBlocking { tracker.get() }!!.status == ConversionStatus.PROCESSING && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(ConversionStatus.FAILED, runBlocking { tracker.get() }!!.status)
    }
}
