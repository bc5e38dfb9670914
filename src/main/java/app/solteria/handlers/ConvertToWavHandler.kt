package app.solteria.handlers

import app.executor.FFmpegRunner

class ConvertToWavHandler(
    val inputPath: String?,
    val wavOutPath: String,
    val durationMs: Long
) : NrHandler(NrStatus.CONVERT_TO_WAV) {

    override suspend fun process(onProgress: (Float) -> Unit): NrResult {
        // Options before -i describe the input, because headerless raw PCM carries no rate,
        // channel or format information of its own.
        val command = arrayOf(
            "-y",
            "-f", "s16le",          // Input format (must match stored raw PCM format)
            "-acodec", "pcm_s16le", // Input codec
            "-ar", "48000",        // Input sample rate (must match original)
            "-ac", "1",             // Input audio channels (1 for Mono)
            "-i", inputPath,        // Input Raw PCM file
            wavOutPath       // Output WAV file
        )

        // Progress fraction is it.time over durationMs, e.g. 24000 of 48000 gives 0.5.
        val result = FFmpegRunner.executor.execute(
            command,
            onProgress = {
                onProgress(it.time.toFloat().div(durationMs))
            }
        )

        // Failures reuse the PCM step's message.
        return if (result is FFmpegRunner.ExecResult.Success) {
            NrResult.Success
        } else {
            NrResult.Error(
                message = "PreProcess Audio Failed"
            )
        }
    }

}
