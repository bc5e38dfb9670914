/*
 * Runs a noise-reduction job as a foreground service. On create or start it loads the stored
 * NRProcessingInfo from processTracker on an IO coroutine and hands it to denoiseMedia. A finished
 * job (SUCCESS or FAILED) is only posted to processState, and then the service stops. Any other
 * status starts a chain of NrHandler steps: convert the input to PCM, denoise it, rebuild a WAV
 * and, for video input, merge it back. Each step's status is stored through processTracker, shown
 * in the ongoing notification and posted to processState, which bound clients reach through
 * LocalBinder.outer. A CancelRequestEvent stops the native work and ends the service through
 * onComplete.
 */
package videoeditor.compressor.video.service.noisereducer

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.audio.recorder.WaveformListener
import app.core.inject.ServiceHelperJvmKt
import app.core.util.ifNull
import app.core.util.runOnMainThread
import di.AppGraphImpl
import app.di.StoragePathsFactory
import events.CancelRequestEvent
import app.solteria.CancelJob
import app.solteria.ReportStatusAction
import app.solteria.handlers.ConvertToPcmHandler
import app.solteria.handlers.ConvertToWavHandler
import app.solteria.handlers.DenoiseHandler
import app.solteria.handlers.MergeVideoAndAudioHandler
import app.solteria.handlers.NrHandler
import app.solteria.handlers.NrResult
import app.solteria.handlers.NrStatus
import app.solteria.handlers.PathResolver
import app.notify.ProgressNotifier
import app.sharing.AppPreferences
import app.tracker.AsyncValue
import com.arthenica.ffmpegkit.FFmpegKitConfig
import converter.NRProcessingInfo
import converter.StoragePaths
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import videoeditor.compressor.video.MainActivity
import videoeditor.compressor.video.service.SolteRiaTask

class SolteRiaService2 : Service() {
    /**
     * Lazy, so the intent is built from this only once the service has a context, first in
     * onCreate; it is built with 1, the same number startForeground uses.
     */
    private val ongoingNotification: Lazy<ProgressNotifier> = lazy {
        val onGoingIntent = Intent(this, MainActivity::class.java)
        onGoingIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        ProgressNotifier(this, 1, onGoingIntent)
    }

    /**
     * Carries the final Successful or Failed message; it is built with 2 rather than 1 and is
     * cancelled when a new job starts in denoiseMedia.
     */
    private val resultNotification: Lazy<ProgressNotifier> = lazy {
        val resultIntent = Intent(this, MainActivity::class.java)
        resultIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        ProgressNotifier(this, 2, resultIntent)
    }

    /**
     * Latest job state for observers, written with postValue because the writers run on the IO
     * scope; null means there is no job to show.
     */
    val processState: MutableLiveData<NRProcessingInfo?> = MutableLiveData<NRProcessingInfo?>(null)
    private lateinit var processTracker: AsyncValue<NRProcessingInfo>
    private lateinit var reduceTask: SolteRiaTask
    private lateinit var storagePaths: StoragePaths
    /**
     * Same object that denoiseMedia works on, so setting its outputPath also changes the info
     * later passed to processTracker.update.
     */
    var currentProcess: NRProcessingInfo? = null
    /**
     * Runs the load and every processing step off the main thread; it is cancelled in onDestroy.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * onCreate and then onStartCommand both call trackProcess; while the first load runs, this
     * flag makes the second call do nothing.
     */
    private var isTracking = false
    var isRunning = true
    var progressListener: WaveformListener? = null
    private val binder: Lazy<LocalBinder> = lazy { LocalBinder() }
    /**
     * Bound clients get the running service through outer to read processState, set
     * progressListener or call its methods.
     */
    inner class LocalBinder : Binder() {
        val outer: SolteRiaService2 get() = this@SolteRiaService2
    }

    override fun onCreate() {
        super.onCreate()
        startForeground(1, ongoingNotification.value.builder.build())
        Log.d("SolteRiaService", "onCreate: NoiseReducerService")
        val appContainer = ServiceHelperJvmKt.getComponent(this) as AppGraphImpl
        storagePaths = StoragePathsFactory.provide(appContainer.appModule)
        processTracker = appContainer.processTracker()
        // a new service runs no job yet, whatever a killed one left stored
        AppPreferences.instance.setNrInProgress(false)
        reduceTask = appContainer.reduceTaskProvider.get()

        /**
         * Registered so that CancelRequestEvent reaches onEvent. It is unregistered again in onDestroy.
         */
        EventBus.getDefault().register(this)
        trackProcess()
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
        EventBus.getDefault().unregister(this)
        Log.d("SolteRiaService", "onDestroy: NoiseReducerService")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CancelRequestEvent) {
        // The FAILED job is stored and posted before the service stops, since its scope ends when
        // it is destroyed. Before denoiseMedia starts a job, currentProcess is null and null is posted.
        runBlocking { CancelJob(this@SolteRiaService2)() }
        // The native FFmpeg work is cancelled first and then reduceTask, so the running step stops
        // before onComplete stops the service.
        FFmpegKitConfig.nativeFFmpegCancel(0L)
        Log.d("SolteRiaService", "nativeReducer canceling from kotlin: ")
        reduceTask.cancelIfRunning()
        runOnMainThread(ReportStatusAction(this@SolteRiaService2, "Canceled"))
        onComplete()
    }

    override fun onBind(intent: Intent?): IBinder {
        return binder.value
    }

    fun getResultNotification(): ProgressNotifier {
        return resultNotification.value
    }

    fun getOngoingNotification(): ProgressNotifier {
        return ongoingNotification.value
    }

    fun onComplete() {
        Log.d("SolteRiaService", "onComplete: NoiseReducerService")
        // Cleared so the next denoiseMedia call is not turned away by its in-progress check.
        AppPreferences.instance.setNrInProgress(false)
        isRunning = false
        stopSelf()
        stopForeground(true)
        // on the main thread, after the status texts queued there, so none of them shows it again
        runOnMainThread { ongoingNotification.value.cancel() }
    }

    fun trackProcess() {
        if (!isTracking) {
            Log.d("SolteRiaService", "trackProcess: NoiseReducerService")
            isTracking = true
            scope.launch {
                // Loads the stored job; null means there is nothing to resume, so the service
                // stops at once.
                val process = processTracker.load()
                ifNull(process) { onComplete() }
                if (process != null) {
                    denoiseMedia(process)
                }
                isTracking = false
            }
        }
    }

    suspend fun denoiseMedia(processingInfo: NRProcessingInfo) {
        Log.d("SolteRiaService", "denoiseMedia: ${processingInfo.processStatus}")
        currentProcess = processingInfo

        // A finished job is not run again. Example: a SUCCESS job whose output file was deleted is
        // cleared from processTracker and null is posted, so observers show no job.
        if (processingInfo.processStatus == NrStatus.SUCCESS || processingInfo.processStatus == NrStatus.FAILED) {
            if (processingInfo.processStatus == NrStatus.SUCCESS) {
                val outputFile = File(processingInfo.outputPath)
                if (!outputFile.exists()) {
                    processTracker.clear()
                    Log.d("SolteRiaService", "denoiseMedia: deleting Process")
                    processState.postValue(null)
                } else {
                    processState.postValue(processingInfo)
                }
            } else {
                processState.postValue(processingInfo)
            }

            onComplete()

        } else {
            // Returns if a job is already marked in progress. The flag is set just below and
            // cleared in onComplete, and in onCreate for what a killed run left.
            if (AppPreferences.preferences.getBoolean("nr.in.progress", false)) return

            resultNotification.value.cancel()
            AppPreferences.instance.setNrInProgress(true)
            isRunning = true

            // The !! throws if there is no temp directory. All intermediate files live here under
            // fixed names, so each new job overwrites the files of the last one.
            val rootDir = storagePaths.getTempDirectory()!!
            val dir = File(rootDir)
            if (!dir.exists()) {
                dir.mkdirs()
            }

            // The extension is the text after the last dot of the title: clip.final.mp4 gives mp4,
            // and a title with no dot is used whole.
            val inputExtension = processingInfo.input.title.split(".").last()
            val separator = File.separator

            val pcmPath = "${rootDir}${separator}input.pcm"
            val denoisedPcmPath = "${rootDir}${separator}denoised.pcm"
            val wavPath = "${rootDir}${separator}noiseless_audio.wav"
            val videoPath = "${rootDir}${separator}noiseless_video.$inputExtension"
            val codecName = processingInfo.input.audioStream?.codec

            // Created once with the application before any handler runs.
            if (PathResolver.instance == null) {
                PathResolver.instance = PathResolver(this@SolteRiaService2.application)
            }

            // Order matters, because each step reads the file the previous one wrote: input.pcm,
            // then denoised.pcm, then noiseless_audio.wav.
            val steps = mutableListOf<NrHandler>(
                ConvertToPcmHandler(processingInfo.input.path, pcmPath, processingInfo.input.duration),
                DenoiseHandler(pcmPath, denoisedPcmPath),
                ConvertToWavHandler(denoisedPcmPath, wavPath, processingInfo.input.duration)
            )

            // Only input with a video stream gets the merge step; an input with no audio codec
            // passes no_audio.
            if (processingInfo.input.videoStream != null) {
                steps.add(MergeVideoAndAudioHandler(
                    processingInfo.input.path,
                    wavPath,
                    codecName ?: "no_audio",
                    processingInfo.input.duration,
                    videoPath
                ))
            }

            // Before each step its status is stored, shown and posted, so a recreated service
            // loads an unfinished status and runs every step again from the first.
            steps.forEach { step ->
                updateProcessStatus(processingInfo, step.status)
                updateNotificationStatus(step.status)
                processState.postValue(processingInfo)

                // Progress is a fraction: 0.42 shows as 42 percent in the notification and goes
                // unchanged to progressListener.
                val outcome = step.process { progress ->
                    ongoingNotification.value.updateProgress((progress * 100).toInt())
                    progressListener?.onLevel(progress)
                }

                // Any result other than Success marks the job FAILED and ends it. Because forEach
                // is inline, return leaves denoiseMedia itself, so the later steps never run.
                if (outcome != NrResult.Success) {
                    updateProcessStatus(processingInfo, NrStatus.FAILED)
                    updateNotificationStatus(NrStatus.FAILED)
                    processState.postValue(processingInfo)

                    onComplete()
                    resultNotification.value.showResult("Failed", "Noise Reduction Failed")
                    return
                }
            }

            // The PCM files are removed. The WAV stays as the output for audio-only input and is
            // deleted once it has been merged into the video.
            File(pcmPath).delete()
            File(denoisedPcmPath).delete()

            var output = wavPath
            if (processingInfo.input.videoStream != null) {
                File(wavPath).delete()
                output = videoPath
            }

            AppPreferences.instance.setSuccessShown(false)
            // Set before updateProcessStatus, so the SUCCESS info passed to processTracker.update
            // carries the output path that a later load checks for existence.
            currentProcess?.outputPath = output
            updateNotificationStatus(NrStatus.SUCCESS)
            updateProcessStatus(processingInfo, NrStatus.SUCCESS)
            processState.postValue(processingInfo)

            resultNotification.value.showResult("Successful", "Noise Reduction Complete")
            onComplete()
        }
    }

    /**
     * Mutates the shared info and writes it through processTracker inside the job's coroutine.
     */
    suspend fun updateProcessStatus(processingInfo: NRProcessingInfo, status: NrStatus) {
        Log.d("SolteRiaService", "updateProcessStatus: $status")
        processingInfo.processStatus = status
        processTracker.update(processingInfo, null, null)
    }

    fun updateNotificationStatus(status: NrStatus) {
        // Notification text changes go to the main thread because callers run on the IO scope.
        runOnMainThread { ongoingNotification.value.updateText(status.text) }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d("SolteRiaService", "onStartCommand: NoiseReducerService")
        // The service is put in the foreground again on every start before trackProcess, which is
        // skipped while a load is already running.
        startForeground(1, ongoingNotification.value.builder.build())
        trackProcess()
        // START_STICKY: if the system recreates the service, trackProcess reloads the stored
        // job.
        return START_STICKY
    }
}
