package app.noise.ui;

import androidx.fragment.app.u_2;

public final class ShowSuccessDialogAction extends bf.j_2 implements af.a_2 {
    public final SolteRiaFragment owner;

    public ShowSuccessDialogAction(SolteRiaFragment solteRiaFragment) {
        super(0);
        this.owner = solteRiaFragment;
    }

    @Override
    public final Object d() {
        // When the owner yields no activity, no dialog is shown.
        u_2 activity = this.owner.z();
        if (activity != null) {
            new SuccessDialog(activity).show();
        }
        return re.j_2.a;
    }
}
