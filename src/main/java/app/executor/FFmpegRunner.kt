/*
 * Runs an ffmpeg argument list through FFmpegKit, passes each statistics update to the caller's
 * callback, and turns the session's return code into a Success or Failure result.
 */
package app.executor

import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.Statistics

/** Runs one ffmpeg command and reports its progress statistics (time in milliseconds). */
object FFmpegRunner {

    val executor = Executor()

    class Executor {
        fun execute(command: Array<out String?>, onProgress: (Statistics) -> Unit): ExecResult {
            // Null arguments are sent to ffmpeg as empty strings.
            val session = FFmpegKit.executeWithArguments(command.map { it ?: "" }.toTypedArray()) { onProgress(it) }
            // Any nonzero return code gives a Failure that carries the session's output text.
            return if (session.returnCode == 0) ExecResult.Success else ExecResult.Failure(session.output)
        }
    }

    sealed class ExecResult {
        object Success : ExecResult()

        class Failure(val message: String) : ExecResult()
    }
}
