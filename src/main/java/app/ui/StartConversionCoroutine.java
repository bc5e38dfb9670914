/*
 * Coroutine body that starts the conversion foreground service and then opens the conversion
 * progress dialog, taking the view model, conversion settings and host fragment from the holder.
 * As in the other suspend lambdas, invoke and create copy the instance for the given continuation
 * and scope, and invoke runs the body at once; there are no suspension points.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.Unit;

import app.ui.dialog.ConverterProgressDialog;

import androidx.core.content.ContextCompat;

import converter.ConverterInfo;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import videoeditor.compressor.video.service.converter.ConverterService;

@DebugMetadata(
        c = "videoeditor.compressor.video.MainActivityViewModel$startConversion$1$1$1",
        f = "MainActivityViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class StartConversionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set by invoke and create; the body never reads it.
    public CoroutineScope scope;
    // Gives the application context through mainViewModel, the settings through converterInfo, and
    // the fragment whose child fragment manager hosts the dialog.
    public final StartConversionLambda holder;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        Continuation<Unit> completion = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        StartConversionCoroutine coroutine = new StartConversionCoroutine(holder, completion);
        coroutine.scope = (CoroutineScope) scope;
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        
        Application context = holder.mainViewModel.getAppInfo().application;

        // Throws before anything starts if the application is null, so no service runs without a
        // dialog.
        Intrinsics.checkNotNullParameter(context, "context");
        // ContextCompat calls startForegroundService on platform versions that need it and plain
        // startService on older ones.
        ContextCompat.startForegroundService(context, new Intent(context, ConverterService.class));
        ConverterInfo converterInfo = holder.converterInfo;
        
        Intrinsics.checkNotNullParameter(converterInfo, "converterInfo");
        Bundle args = new Bundle();
        // Passing the settings as a serializable fragment argument under KEY_MODEL keeps them
        // available when the dialog is recreated from saved state.
        args.putSerializable("KEY_MODEL", converterInfo);
        ConverterProgressDialog dialog = new ConverterProgressDialog();
        dialog.setArguments(args);
        // Shown as a child of the saving screen, which is the dialog's callback.
        dialog.show(holder.fragment.getChildFragmentManager(), "ConverterProgressDialog");
        return Unit.INSTANCE;
    }

    public StartConversionCoroutine(StartConversionLambda holder, Continuation completion) {
        super(2, completion);
        this.holder = holder;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        StartConversionCoroutine coroutine = new StartConversionCoroutine(holder, completion);
        coroutine.scope = (CoroutineScope) scope;

        return (Continuation<Unit>) (Continuation) coroutine;
    }
}
