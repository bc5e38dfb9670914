package app.solteria.handlers

import videoeditor.compressor.video.service.SolteRiaTask

/** Runs the native denoiser from the input PCM to the output PCM (48 kHz mono s16le). */
class DenoiseHandler(
    val input: String,
    val output: String
) : NrHandler(NrStatus.DENOISE) {

    override suspend fun process(onProgress: (Float) -> Unit): NrResult {
        return SolteRiaTask.instance.reduceNoiseSynchronous(input, output) { onProgress(it) }
    }
}
