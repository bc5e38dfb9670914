package processing

import app.executor.FFmpegRunner as Runner
import com.arthenica.ffmpegkit.Statistics

/** Runs an ffmpeg command for the save-as conversion through the app's one ffmpeg runner. */
object FFmpegRunner {

    fun execute(command: Array<String>, onProgress: (Statistics) -> Unit): Result {
        return when (val result = Runner.executor.execute(command, onProgress)) {
            is Runner.ExecResult.Success -> Result.Success
            is Runner.ExecResult.Failure -> Result.Failure(result.message, command.joinToString(" "))
        }
    }

    sealed class Result {
        object Success : Result()

        class Failure(val message: String, val command: String) : Result()
    }
}
