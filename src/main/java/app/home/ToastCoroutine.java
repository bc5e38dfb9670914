/*
 * Coroutine body that shows a short toast with a fixed message, using the view model's application
 * context. create and invoke each build a fresh copy bound to the same view model and message.
 * invoke then runs that copy's body at once. invokeSuspend does the actual work and returns Unit.
 */
package app.home;

import android.app.Application;
import android.widget.Toast;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;

import kotlin.Unit;

@DebugMetadata(c = "videoeditor.compressor.video.features.home.MediaSelectionVM$toast$1", f = "MediaSelectionVM.kt", l = {}, m = "invokeSuspend")
public final class ToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String message;
    // Set by create or invoke to the scope that the new copy was started with.
    public CoroutineScope scope;
    public final MediaSelectionViewModel viewModel;

    public ToastCoroutine(MediaSelectionViewModel viewModel, String message, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.message = message;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any toast is shown.
        ResultKt.throwOnFailure(result);
        Application application = this.viewModel.application;
        if (application != null) {
            Toast.makeText(application, this.message, Toast.LENGTH_SHORT).show();
            return Unit.INSTANCE;
        }
        // Reached when the view model's application has not been set. This call always throws; the
        // throw after it only ends the method for the compiler.
        Intrinsics.throwUninitializedPropertyAccessException("application");
        throw null;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        ToastCoroutine toastCoroutine = new ToastCoroutine(this.viewModel, this.message, completion);
        toastCoroutine.scope = (CoroutineScope) scope;
        return (Continuation<Unit>) (Continuation) toastCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        Continuation completion = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        ToastCoroutine toastCoroutine = new ToastCoroutine(this.viewModel, this.message, completion);
        toastCoroutine.scope = (CoroutineScope) scope;
        Unit unit = Unit.INSTANCE;
        toastCoroutine.invokeSuspend(unit);
        return unit;
    }
}
