/*
 * Runs FFmpeg to write the input's audio track to a headerless PCM file, reports progress as
 * elapsed time divided by durationMs, and maps the run to an NrResult.
 */
package app.solteria.handlers

import app.executor.FFmpegRunner

class ConvertToPcmHandler(
    val input: String,
    val output: String,
    val durationMs: Long
) : NrHandler(NrStatus.CONVERT_TO_PCM) {

    override suspend fun process(onProgress: (Float) -> Unit): NrResult {

        // Extract the audio track as raw mono 16-bit PCM at 48 kHz
        val command = arrayOf(
            "-hide_banner",
            "-y",
            "-i", PathResolver.instance!!.resolve(input),
            "-acodec", "pcm_s16le",
            "-f", "s16le",
            "-ac", "1",
            "-ar", "48000",
            "-vn",
            output
        )

        // Progress is a fraction, so time 30000 with durationMs 60000 reports 0.5.
        val result = FFmpegRunner.executor.execute(command,
            onProgress = {
                onProgress(it.time.toFloat().div(durationMs))
            }
        )

        // Any result other than Success becomes an Error with no cause attached.
        return if (result is FFmpegRunner.ExecResult.Success) {
            NrResult.Success
        } else {
            NrResult.Error(
                message = "PreProcess Audio Failed"
            )
        }
    }

}
