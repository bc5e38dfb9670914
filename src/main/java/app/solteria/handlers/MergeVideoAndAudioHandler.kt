/*
 * Muxes video from the resolved input with audio from audioPath via FFmpeg, copying video,
 * re-encoding audio with audioCodec, and mapping the run to NrResult.
 */
package app.solteria.handlers

import app.executor.FFmpegRunner

class MergeVideoAndAudioHandler(
    val inputPath: String?,
    val audioPath: String?,
    val audioCodec: String?,
    val durationMs: Long,
    val outputLocation: String
) : NrHandler(NrStatus.MERGE_WITH_VIDEO) {
    override suspend fun process(onProgress: (Float) -> Unit): NrResult {
        // -an sits before the first -i, so it drops that input's audio.
        val command = arrayOf(
            "-y",
            "-an",
            "-i", PathResolver.instance!!.resolve(inputPath),
            "-i", audioPath,
            "-acodec", audioCodec,
            "-vcodec", "copy",
            outputLocation
        )

        // Clamps to 1 so progress never divides by zero: durationMs 0 becomes 1.
        val duration = if (durationMs < 1) 1L else durationMs

        val result = FFmpegRunner.executor.execute(
            command,
            onProgress = {
                onProgress(it.time.toFloat().div(duration))
            }
        )

        // Only Failure keeps FFmpeg's message, wrapped as the cause.
        return when(result) {
            is FFmpegRunner.ExecResult.Success -> {
                NrResult.Success
            }
            is FFmpegRunner.ExecResult.Failure -> {
                NrResult.Error(
                    message = "Merging Error",
                    throwable = Exception(result.message)
                )
            }
            else -> {
                NrResult.Error(
                    message = "Merging Error"
                )
            }
        }
    }
}
