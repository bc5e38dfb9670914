/*
 * Fails the service's current process, if any, then posts that process to processState.
 */
package app.solteria

import app.solteria.handlers.NrStatus
import videoeditor.compressor.video.service.noisereducer.SolteRiaService2

class CancelJob(private val service: SolteRiaService2) {

    suspend operator fun invoke() {

        service.currentProcess?.let {
            service.updateProcessStatus(it, NrStatus.FAILED)
        }
        // Posts null when currentProcess is null.
        service.processState.postValue(service.currentProcess)

    }
}
