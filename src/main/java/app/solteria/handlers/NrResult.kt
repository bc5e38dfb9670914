package app.solteria.handlers

/** Outcome of one step of a noise-reduction job. */
sealed class NrResult {
    object Success : NrResult()

    data class Error(val message: String, val throwable: Throwable? = null) : NrResult()
}
