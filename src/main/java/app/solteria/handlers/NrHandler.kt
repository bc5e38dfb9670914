package app.solteria.handlers

/** One step of a noise-reduction job; status is what the job shows while the step runs. */
abstract class NrHandler(val status: NrStatus) {
    abstract suspend fun process(onProgress: (Float) -> Unit): NrResult
}
