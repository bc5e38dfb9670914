package app.home;

import functions.Function1;

import helpers.Checks;

import app.ui.ProgressDialogController;

import app.noise.ui.NoiseReducerFragment;

import app.util2.Unit;

import app.util.Lambda;

/**
 * A single shared instance, since it holds no state. It opens a new NoiseReducerFragment through
 * the given controller.
 */
public final class OpenScreenLambda extends Lambda implements Function1 {
    public static final OpenScreenLambda INSTANCE = new OpenScreenLambda();

    public OpenScreenLambda() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        ProgressDialogController progressDialogController2 = (ProgressDialogController) value;
        Checks.checkNotNullParameter(progressDialogController2, "it");
        // The controller argument is required, and null fails the check above.
        ProgressDialogController.Companion.showProgress(progressDialogController2, NoiseReducerFragment.Companion.newInstance$default(NoiseReducerFragment.Companion, null, null, false, 7), false, 2, null);
        return Unit.INSTANCE;
    }
}
