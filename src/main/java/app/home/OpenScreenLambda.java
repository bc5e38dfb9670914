/*
 * Shared stateless callback that takes a ProgressDialogController. It builds a
 * NoiseReducerFragment through its companion's newInstance with two null arguments and true, then
 * passes it to the controller's showProgress. A new fragment is built on each call.
 */
package app.home;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.ui.ProgressDialogController;

import app.noise.ui.NoiseReducerFragment;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class OpenScreenLambda extends Lambda implements Function1 {
    public static final OpenScreenLambda INSTANCE = new OpenScreenLambda();

    public OpenScreenLambda() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        ProgressDialogController controller = (ProgressDialogController) value;
        Intrinsics.checkNotNullParameter(controller, "it");
        ProgressDialogController.DefaultImpls.showProgress$default(controller, NoiseReducerFragment.Companion.newInstance(null, null, true), false, 2, null);
        return Unit.INSTANCE;
    }
}
