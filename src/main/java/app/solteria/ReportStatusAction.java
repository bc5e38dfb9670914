package app.solteria;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import videoeditor.compressor.video.service.noisereducer.SolteRiaService2;

/**
 * Zero-argument action that pushes the stored message into the service's ongoing notification text
 * and returns Unit, as Function0 callers expect.
 */
public final class ReportStatusAction extends Lambda implements Function0 {
    public final SolteRiaService2 service;
    public final String message;

    public ReportStatusAction(SolteRiaService2 service, String message) {
        super(0);
        this.service = service;
        this.message = message;
    }

    @Override
    public Object invoke() {
        this.service.getOngoingNotification().updateText(this.message);
        return Unit.INSTANCE;
    }
}
