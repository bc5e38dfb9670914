package app.solteria;

import functions.Func2;

import android.util.Log;

import app.core.BuildFlags;

import runtime.UnitValue;
import runtime.UnmatchedBranchException;

import converter.ProcessingInfo;

import coroutine.Resumable;

import intrinsics.Checks;

import process.ProcessState;

import coroutines.Scope;

import java.util.Objects;

import suspending.DebugInfo;

import suspending.SuspendBlock;

import videoeditor.compressor.video.service.noisereducer.SolteRiaService;

@DebugInfo(c = "videoeditor.compressor.video.service.noisereducer.SolteRiaService$handleNextState$1",
        f = "SolteRiaService.kt",
        l = {99, 147, 168}, m = "invokeSuspend")
public final class SolteRiaStateCoroutine extends SuspendBlock implements Func2 {

    public Scope scope;

    public final SolteRiaService service;
    public final ProcessingInfo state;

    // Builds a fresh coroutine per call with the given completion, so the block can be started
    // repeatedly.
    @Override
    public final Object invoke(Object scope, Object continuation) {
        Resumable completion = (Resumable) continuation;
        Checks.checkParamNotNull(completion, "completion");
        SolteRiaStateCoroutine coroutine = new SolteRiaStateCoroutine(service, state, completion);
        coroutine.scope = (Scope) scope;
        UnitValue result = UnitValue.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        BuildFlags.throwOnFailure(result);
        Objects.requireNonNull(this.service);
        SolteRiaService service = this.service;
        ProcessState processStatus = this.state.processStatus;
        Objects.requireNonNull(service);
        String title;
        // Title depends on ProcessState declaration order; reordering or adding constants changes
        // titles, and any unlisted ordinal throws UnmatchedBranchException.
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
                throw new UnmatchedBranchException();
        }
        // A failing notification update is only logged, so updateState below still runs.
        try {
            int i = SolteRiaService.DEFAULT_VALUE;
            service.getNotification().updateText(title);

            Log.w("SAFE_RUN", "safeRun: success");

        }catch (Exception e) {
            Log.e("SAFE_RUN", "safeRun: ", e);
        }
        SolteRiaService.updateState(this.service, this.state);
        Objects.requireNonNull(this.state);
        throw null;
    }


    public SolteRiaStateCoroutine(SolteRiaService service, ProcessingInfo state, Resumable completion) {
        super(2, completion);
        this.service = service;
        this.state = state;
    }

    @Override
    public final Resumable<UnitValue> create(Object value, Resumable<?> completion) {
        Checks.checkParamNotNull(completion, "completion");
        SolteRiaStateCoroutine coroutine = new SolteRiaStateCoroutine(service, state, completion);
        coroutine.scope = (Scope) value;
        return (Resumable<UnitValue>) (Resumable) coroutine;
    }
}
