/*
 * Coroutine body that shows a short toast with the given message, using the view model's
 * application as the context. Both invoke and create build a fresh instance bound to the given
 * continuation and scope, because each suspend lambda instance carries its own run state; invoke
 * then runs the body at once with Unit as the resumed result. The body has no suspension points,
 * so it completes in a single step.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(
        c = "videoeditor.compressor.video.MainActivityViewModel$showToast$1",
        f = "MainActivityViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ShowToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set by invoke and create; the body never reads it.
    public CoroutineScope scope;
    public final MainActivityViewModel viewModel;
    public final String message;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        Continuation<Unit> completion = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        ShowToastCoroutine coroutine = new ShowToastCoroutine(this.viewModel, this.message, completion);
        coroutine.scope = (CoroutineScope) scope;
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result holds a failure, so no toast appears in that case.
        ResultKt.throwOnFailure(result);
        // Toast.makeText needs a thread with a Looper, so the dispatcher this is launched on must
        // provide one.
        Toast.makeText(this.viewModel.getAppInfo().application, this.message, Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }

    public ShowToastCoroutine(app.ui.MainActivityViewModel viewModel, String message, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.message = message;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        ShowToastCoroutine coroutine = new ShowToastCoroutine(this.viewModel, this.message, completion);
        coroutine.scope = (CoroutineScope) scope;

        return (Continuation<Unit>) (Continuation) coroutine;
    }
}
