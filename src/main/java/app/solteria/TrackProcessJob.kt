package app.solteria

import videoeditor.compressor.video.service.noisereducer.SolteRiaService

class TrackProcessJob(private val service: SolteRiaService) {

    /**
     * Each call consumes one tracker result, so every further process needs another invocation.
     */
    suspend operator fun invoke() {
        // Waits for the next tracked process; stops the service when there is none
        val state = service.stateStore.load()

        if (state == null) {
            SolteRiaService.stopService(service)
        }

        if (state != null) {
            SolteRiaService.launchProcessing(service, state)
        }
    }
}
