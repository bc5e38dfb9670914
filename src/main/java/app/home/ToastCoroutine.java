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

/**
 * Suspend body that shows a short toast with the message, using the view model's application as
 * context.
 */
@DebugMetadata(c = "videoeditor.compressor.video.features.home.MediaSelectionVM$toast$1", f = "MediaSelectionVM.kt", l = {}, m = "invokeSuspend")
public final class ToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $message;
    public CoroutineScope p$;
    public final MediaSelectionViewModel this$0;

    public ToastCoroutine(MediaSelectionViewModel mediaSelectionViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.this$0 = mediaSelectionViewModel;
        this.$message = str;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here, before any toast is shown.
        ResultKt.throwOnFailure(obj);
        Application application = this.this$0.application;
        // The application must be set before this runs. Null is reported as an uninitialized
        // application property.
        if (application != null) {
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(application, this.$message, Toast.LENGTH_SHORT).show();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("application");
        throw null;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        ToastCoroutine toastCoroutine = new ToastCoroutine(this.this$0, this.$message, completion);
        toastCoroutine.p$ = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) toastCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation completion = (Continuation) obj2;
        Intrinsics.checkNotNullParameter(completion, "completion");
        ToastCoroutine toastCoroutine = new ToastCoroutine(this.this$0, this.$message, completion);
        toastCoroutine.p$ = (CoroutineScope) obj;
        Unit unit = Unit.INSTANCE;
        toastCoroutine.invokeSuspend(unit);
        return unit;
    }
}
