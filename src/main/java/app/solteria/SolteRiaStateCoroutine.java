/*
 * Coroutine body for a processing-state change. It maps the state's ProcessState to a notification
 * title, pushes that text to the service notification, and then calls SolteRiaService.updateState.
 * invokeSuspend has no suspension point, so one call runs the whole step. invoke builds a fresh
 * instance bound to the given scope and completion, runs it at once, and returns Unit. create
 * builds the same kind of instance without running it.
 */
package app.solteria;

import kotlin.jvm.functions.Function2;

import android.util.Log;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;

import converter.ProcessingInfo;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import processing.ProcessState;

import kotlinx.coroutines.CoroutineScope;

import java.util.Objects;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import videoeditor.compressor.video.service.noisereducer.SolteRiaService;

@DebugMetadata(c = "videoeditor.compressor.video.service.noisereducer.SolteRiaService$handleNextState$1",
        f = "SolteRiaService.kt",
        l = {99, 147, 168}, m = "invokeSuspend")
public final class SolteRiaStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // Set by invoke and create, but invokeSuspend never reads it.
    public CoroutineScope scope;

    public final SolteRiaService service;
    public final ProcessingInfo state;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        Continuation completion = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        // A new instance per call keeps each run's completion separate from this one.
        SolteRiaStateCoroutine coroutine = new SolteRiaStateCoroutine(service, state, completion);
        coroutine.scope = (CoroutineScope) scope;
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the failure if the coroutine was resumed with one.
        ResultKt.throwOnFailure(result);
        Objects.requireNonNull(this.service);
        SolteRiaService service = this.service;
        ProcessState processStatus = this.state.processStatus;
        String title;
        // Picks the title by enum ordinal, e.g. ordinal 3 gives "Reducing Noise"; an ordinal
        // outside 0 to 9 throws NoWhenBranchMatchedException.
        switch (processStatus.ordinal()) {
            case 0:
                title = "Processing";
                break;
            case 1:
                title = "Extracting Audio";
                break;
            case 2:
                title = "Converting Audio";
                break;
            case 3:
                title = "Reducing Noise";
                break;
            case 4:
                title = "Merging Audio";
                break;
            case 5:
                title = "Success";
                break;
            case 6:
                title = "Canceled";
                break;
            case 7:
                title = "Audio Conversion Failed";
                break;
            case 8:
                title = "Audio Merging Failed";
                break;
            case 9:
                title = "Reducing Noise Failed";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Catching Exception here lets a notification failure be logged without skipping the state
        // update below.
        try {
            service.getNotification().updateText(title);

            Log.w("SAFE_RUN", "safeRun: success");

        }catch (Exception e) {
            Log.e("SAFE_RUN", "safeRun: ", e);
        }
        // Runs whether or not the notification update succeeded.
        SolteRiaService.updateState(this.service, this.state);
        return Unit.INSTANCE;
    }


    public SolteRiaStateCoroutine(SolteRiaService service, ProcessingInfo state, Continuation completion) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, completion);
        this.service = service;
        this.state = state;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        SolteRiaStateCoroutine coroutine = new SolteRiaStateCoroutine(service, state, completion);
        coroutine.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }
}
