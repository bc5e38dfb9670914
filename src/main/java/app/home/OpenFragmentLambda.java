/*
 * Shared callback that takes a ProgressDialogController. It passes a new OutputFragment made with
 * newInstance(true) to the controller's showProgress and returns Unit. The lambda keeps no state,
 * so the single INSTANCE can serve every caller.
 */
package app.home;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.ui.ProgressDialogController;

import app.filebrowser.OutputFragment;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class OpenFragmentLambda extends Lambda implements Function1 {
    public static final OpenFragmentLambda INSTANCE = new OpenFragmentLambda();

    public OpenFragmentLambda() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        ProgressDialogController controller = (ProgressDialogController) value;
        Intrinsics.checkNotNullParameter(controller, "it");
        ProgressDialogController.DefaultImpls.showProgress$default(controller, OutputFragment.newInstance(true), false, 2, null);
        return Unit.INSTANCE;
    }
}
