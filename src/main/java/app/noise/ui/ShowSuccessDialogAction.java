/*
 * Deferred action that shows the success dialog over the owner fragment's activity.
 */
package app.noise.ui;

import androidx.fragment.app.FragmentActivity;

public final class ShowSuccessDialogAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final SolteRiaFragment owner;

    public ShowSuccessDialogAction(SolteRiaFragment solteRiaFragment) {
        super(0);
        this.owner = solteRiaFragment;
    }

    @Override
    public final kotlin.Unit invoke() {
        FragmentActivity activity = this.owner.getActivity();
        // getActivity() is null when the fragment is detached, and then no dialog is shown.
        if (activity != null) {
            new SuccessDialog(activity).show();
        }
        return kotlin.Unit.INSTANCE;
    }
}
