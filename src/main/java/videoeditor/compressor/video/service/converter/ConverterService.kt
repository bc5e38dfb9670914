/*
 * Runs a single media conversion with FFmpeg inside a foreground service that clients can bind to.
 * In onCreate it resolves its dependencies, goes to the foreground and, on the IO scope, loads the
 * tracked ConverterInfo into handleNextState. That method moves the info to PROCESSING and builds
 * FFmpeg arguments from the input extension and the output format. The run's outcome then sets
 * SUCCESS or FAILED, which stops the service. Every status change is posted to statusLiveData and
 * persisted through processTracker, and progress ratios go to progressCallback.
 */
package videoeditor.compressor.video.service.converter

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.audio.recorder.WaveformListener
import app.core.util.ComponentFinder
import app.notify.ProgressNotifier
import app.sharing.AppPreferences
import analytics.AppContext
import com.devs.media_processor.models.VideoStream
import com.google.firebase.database.FirebaseDatabase
import conversion.ConversionStatus
import converter.ConverterInfo
import di.ComponentInitializer
import di.ServiceComponent
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import processing.FFmpegRunner
import scanner.FileScanner
import app.tracker.AsyncValue
import videoeditor.compressor.video.MainActivity

class ConverterService : Service() {
   val statusLiveData: MutableLiveData<ConverterInfo> = MutableLiveData()
   /**
    * All conversion work and tracker writes run on this scope, off the main thread.
    */
   val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
   val binderLazy = lazy<LocalBinder> {
      LocalBinder()
   }
   val notificationHelperLazy = lazy<ProgressNotifier> {
      val intent = Intent(this@ConverterService, MainActivity::class.java)
      // Tapping the notification reuses an existing MainActivity at the top of the stack instead
      // of stacking a new one.
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
      ProgressNotifier(this@ConverterService, 1, intent)
   }
   /**
    * A bound client sets this listener. While it is null, progress updates are dropped.
    */
   var progressCallback: WaveformListener? = null
   /**
    * The duration is copied here so that the FFmpeg progress lambda can turn elapsed time into a
    * fraction.
    */
   var videoDuration: Long = 0
   /**
    * This is assigned in onCreate. Calling updateProcessStatus before that throws an access error.
    */
   lateinit var processTracker: AsyncValue<ConverterInfo>
   val notificationHelper: ProgressNotifier
      get() {
         return this.notificationHelperLazy.value
      }

   /**
    * Recurses after each status change: NEW or IN_QUEUE, then PROCESSING, then SUCCESS or FAILED,
    * which stops the service.
    */
   suspend fun handleNextState(info: ConverterInfo) {
      videoDuration = info.input.duration
      when (info.status) {
         ConversionStatus.NEW, ConversionStatus.IN_QUEUE -> {
            updateProcessStatus(info, ConversionStatus.PROCESSING)
            // The same info now carries PROCESSING, so this recursive call enters the conversion
            // branch.
            handleNextState(info)
         }
         ConversionStatus.PROCESSING -> {
            val videoStream: VideoStream? = info.input.videoStream
            val rotation: Int = if (videoStream != null) videoStream.rotation else 0
            // the input's own extension: a result keeps the fileExt of the media it came from
            val fileExt = File(info.input.path).extension
            val outputFormat = info.outputFormat
            // When the extensions match, as with clip.mp4 to "mp4", the streams are copied without
            // re-encoding. A vob to webm conversion restricts the audio channel layouts. Other
            // pairs use the table below, and a null result passes no codec options, leaving FFmpeg
            // its defaults. An mkv output is stream-copied only when the rotation is 0.
            val options: String? = if (fileExt == outputFormat) {
               "-c copy"
            } else if (fileExt == "vob" && outputFormat == "webm") {
               "-af aformat=channel_layouts=\"7.1|5.1|stereo\""
            } else {
               when (outputFormat) {
                  "mts" -> "-vcodec libx264 -r 30000/1001 -b:v 21M -acodec ac3"
                  "mkv" -> if (rotation == 0) "-c copy" else null
                  "mpg" -> "-f dvd -vcodec mpeg2video"
                  "flv" -> "-f flv -ar 44100"
                  "3gp" -> "-vcodec h264 -acodec aac -ar 8000 -b:a 12.20k -ac 1"
                  "mpeg" -> "-f dvd -vcodec mpeg2video"
                  "wmv" -> "-vcodec wmv2"
                  else -> null
               }
            }

            val args: Array<String> = if (options == null) {
               arrayOf("-y", "-i", info.input.path, "-map_metadata", "0", info.outputPath)
            } else {
               // The options are split on single spaces. For example, "-f flv -ar 44100" gives -y
               // -i <in> -f flv -ar 44100 -map_metadata 0 <out>, where -y overwrites the output
               // and -map_metadata 0 copies metadata from the input.
               arrayOf("-y", "-i", info.input.path) + options.split(" ") + arrayOf("-map_metadata", "0", info.outputPath)
            }

            val result = FFmpegRunner.execute(args) { progress ->
               val duration = videoDuration
               // When the duration is 0 the fraction is skipped rather than divided by zero. A
               // time of 5000 against a duration of 10000 reports 0.5.
               if (duration > 0L) {
                  progressCallback?.onLevel(progress.time.toFloat() / duration)
               }
            }
            when (result) {
               is FFmpegRunner.Result.Success -> {
                  // The success counter is read through AppPreferences.instance, incremented, and
                  // written back under "save_success.count".
                  val count = AppPreferences.instance.saveSuccessCount + 1
                  val editor = AppPreferences.preferences.edit()
                  editor.putInt("save_success.count", count)
                  editor.apply()
                  AppContext.analytics.logEvent("process_success", Bundle())
                  FileScanner(this, File(info.outputPath))
                  updateProcessStatus(info, ConversionStatus.SUCCESS)
               }
               is FFmpegRunner.Result.Failure -> {
                  // A message containing "cancelled by user" in any case is not treated as a
                  // failure for analytics or bug reports.
                  if (result.message.contains("cancelled by user", true).not()) {
                     AppContext.analytics.logEvent("process_failed", Bundle())
                  }
                  val errorMessage = result.message
                  val command = result.command
                  if (errorMessage.contains("cancelled by user", ignoreCase = true).not()) {
                     try {
                        val report: Map<String, String?> = mapOf(
                           "errorMessage" to errorMessage,
                           "command" to command,
                           "manufacturer" to Build.MANUFACTURER,
                           "model" to Build.MODEL,
                           "brand" to Build.BRAND,
                           "sdk_int" to Build.VERSION.SDK_INT.toString()
                        )
                        // push() creates a new child key, so each failure is stored as its own
                        // report.
                        FirebaseDatabase.getInstance().reference.child("bug_reports").child("v35").push().setValue(report)
                     } catch (e: Exception) {
                        // Reporting errors are ignored
                     }
                  }
                  updateProcessStatus(info, ConversionStatus.FAILED)
               }
            }
            // The info now carries SUCCESS or FAILED, so this recursive call reaches the branch
            // that stops the service.
            handleNextState(info)
         }
         ConversionStatus.SUCCESS, ConversionStatus.FAILED -> {
            this.stopProcessing()
         }
         else -> {
         }
      }
   }

   inner class LocalBinder : Binder() {
      /**
       * In-process clients get the service itself, which gives them access to statusLiveData and
       * progressCallback.
       */
      val service: ConverterService
         get() = this@ConverterService
   }

   override fun onBind(intent: Intent?): IBinder? {
      // The lazy value hands every bind the same binder instance.
      return this.binderLazy.value
   }

   override fun onCreate() {
      super.onCreate()
      Log.d("ConverterService", "onCreate: service created")
      // The cast throws if the finder returns a component that is not a ServiceComponent.
      val component = ComponentFinder.from(this) as ServiceComponent
      this.processTracker = component.processTracker()
      ComponentInitializer.initialize(component.dependencies)
      this.startForeground(2, this.notificationHelper.builder.build())
      this.scope.launch {
         // If the tracker holds no info, nothing runs and the service stays in the foreground.
         processTracker.get()?.let { handleNextState(it) }
      }
   }

   override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
      // START_STICKY asks the system to recreate the service after it is killed, and onCreate then
      // resumes from the tracker's state.
      return START_STICKY
   }

   fun stopProcessing() {
      this.stopForeground(true)
      this.stopSelf()
      this.notificationHelper.cancel()
      // This also cancels every running FFmpegKit session. It is reached from handleNextState on
      // the IO scope.
      com.arthenica.ffmpegkit.FFmpegKit.cancel()
   }

   fun updateProcessStatus(info: ConverterInfo, status: ConversionStatus) {
      info.status = status
      // postValue is used because this is called from IO threads. Observers receive the same info
      // object that was mutated above.
      this.statusLiveData.postValue(info)
      // The tracker write is launched and not awaited, so the state machine can move on before the
      // write is persisted.
      scope.launch {
         this@ConverterService.processTracker.update(info, null, null)
      }
   }

   override fun onDestroy() {
      super.onDestroy()
   }
}
