/*
 * Holds the main screen's state: the parsed media, two bundled sample players, LiveData flags for
 * loading and denoising, and two job trackers taken from the app graph in init. A file goes
 * through loadFile, which parses it and, if it has audio, calls startDenoising. startDenoising
 * stores an NRProcessingInfo and, on success, starts the denoise foreground service.
 * runInBackGround hands a chosen extension to enqueueConversion, which names the output with
 * buildOutputPath.
 */
package app.ui

import devs.noise_reducer.audio_video.R
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.util.ComponentFinder
import com.devs.media_processor.models.MediaInfo
import converter.ConverterInfo
import converter.NRProcessingInfo
import converter.PlayerInfo
import converter.StoragePaths
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.AppLog
import model.FileModel
import app.tracker.AsyncValue
import di.AppGraphImpl
import android.util.Log
import java.io.File
import videoeditor.compressor.video.service.noisereducer.SolteRiaService2

class MainActivityViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * Set only by onFileSelectedCoroutine after a successful parse; enqueueConversion dereferences
     * it with !!, so a conversion must follow a loaded file.
     */
    @JvmField var mediaInfo: MediaInfo? = null
    val isReady = MutableLiveData(true)

    /**
     * Assigned in init, together with both trackers, so all three are ready before any method
     * runs.
     */
    lateinit var appInfo: StoragePaths
    lateinit var reducerProcessTracker: AsyncValue<NRProcessingInfo>
    lateinit var convertProcessTracker: AsyncValue<ConverterInfo>

    @JvmField var noisySample = PlayerInfo("NOISY SAMPLE",
        "android.resource://devs.noise_reducer.audio_video/${R.raw.noisy_sample}",
        false,
        true,
        false)
    /**
     * Its videoPath becomes the path of the MediaInfo copy that enqueueConversion converts.
     */
    @JvmField var noiselessSample = PlayerInfo("NOISELESS SAMPLE",
        "android.resource://devs.noise_reducer.audio_video/${R.raw.noiseless_sample}",
        false,
        false,
        false)

    /**
     * Starts as the same PlayerInfo instance held in noisySample.
     */
    @JvmField val selectedSample = MutableLiveData(noisySample)

    val isDenoising = MutableLiveData(false)
    val isLoading = MutableLiveData(true)

    init {
        // The cast throws ClassCastException if the resolved component is not an AppGraphImpl,
        // which fails construction.
        val component = ComponentFinder.resolve(this) as AppGraphImpl
        appInfo = component.appModule.storagePaths
        reducerProcessTracker = component.processTracker()
        convertProcessTracker = component.convertTracker()
    }

    fun showError(message: String) {

        // Runs on Main, so tracker callbacks on other threads can report errors here.
        viewModelScope.launch(Dispatchers.Main) {
            ShowToastCoroutine(this@MainActivityViewModel, message, null).invokeSuspend(Unit)
        }
    }

    // Generates a unique output file path
    fun buildOutputPath(
        mediaInfo: MediaInfo,
        extension: String,
        index: Int
    ): String {

        // The extension match is case-sensitive, so "MP3" goes to the video directory.
        val audioExts = arrayOf("aac", "mp3", "wav")

        val dir = if (audioExts.contains(extension)) appInfo.audioDirectory
        else appInfo.videoDirectory

        // Cuts at the first dot: "clip.v2.mp4" becomes "clip". A title starting with a dot becomes
        // empty.
        val title = if (mediaInfo.title.contains(".")) {
            val end = mediaInfo.title.indexOf(".")
            mediaInfo.title.substring(0, end)
        } else mediaInfo.title

        val fullPath = "$dir/$title.$extension"
        if (!File(fullPath).exists()) return fullPath

        // Tries suffixed names upward: if "clip.mp3" and "clip_1.mp3" both exist, the recursive
        // call with index 2 returns "clip_2.mp3".
        val newPath = "$dir/${title}_$index.$extension"
        return if (File(newPath).exists())
            buildOutputPath(mediaInfo, extension, index + 1)
        else newPath
    }

    suspend fun startDenoising(
        mediaInfo: MediaInfo,
        video: FileModel,
        onComplete: () -> Unit){
        AppLog.logger.info("Start enqueue denoise")
        // "talk.mp4" gives "…/files/denoised_output.talk".
        val fileName = video.title.split(".").first()
        val outputName = "${appInfo.application.filesDir.absolutePath}/denoised_output.$fileName"

        // Ensure directories exist
        File(appInfo.audioDirectory).apply {
            // mkdirs also creates missing parent directories; its result is not checked.
            if (!exists()) mkdirs()
        }

        File(appInfo.videoDirectory).apply {
            if (!exists()) mkdirs()
        }

        File(appInfo.recorderDirectory).apply {
            if (!exists()) mkdirs()
        }


        val ext = video.path.split(".").last()
        if (ext == "mp4" || video.mimeType.startsWith("video/")) {

        }


        // The id is the clock in milliseconds cut to 32 bits, so it may be negative. The same
        // mediaInfo fills both media slots.
        val denoiseInfo = NRProcessingInfo(
            System.currentTimeMillis().toInt(),
            mediaInfo,
            mediaInfo,
            outputName, null, null, 48)
        // Save denoise job info
        AppLog.logger.info("saving denoise process info")

        // isDenoising is cleared on both outcomes, but onComplete runs only after the job is saved
        // and the service is started.
        reducerProcessTracker.execute(
            denoiseInfo,
            onSuccess = {
                // Start denoising service
                ContextCompat.startForegroundService(
                    appInfo.application,
                    Intent(appInfo.application,
                        SolteRiaService2::class.java))

                isDenoising.postValue(false)
                onComplete()
            },
            onError = { err->
                isDenoising.postValue(false)
                showError("Error Start denoising")
                Log.e("MainActivityViewModel", "startDenoising: ", err, )
            }
        )
    }

    fun setLoading(b: Boolean) {
        // postValue works from any thread; if several posts arrive before the main thread runs,
        // only the last is delivered.
        isLoading.postValue(b)
    }

    /**
     * Has no initial value, so observers see nothing until it is set.
     */
    @JvmField val togglePlayback = MutableLiveData<Boolean>()

    suspend fun loadFile(item: FileModel, onComplete: () -> Unit) = onFileSelectedCoroutine(item, onComplete)

    suspend fun runInBackGround(ext: String, fragment: androidx.fragment.app.Fragment) = enqueueConversion(ext, fragment)

    /** Back to the ready state once a result is dismissed, as showReadyState does after a job. */
    fun resetProcessing(ready: Boolean) = setLoading(ready)
}
