package app.ui.dialog;

import android.view.View;

/**
 * Click handler for one format row. It reports that row's format to the dialog's callback and then
 * calls u0 on the host's dialog.
 */
public final class OpenDialogClickListener implements View.OnClickListener {
    public final FormatSelectionHost owner;
    public final FormatSelectionDialog.FormatOption option;

    public OpenDialogClickListener(FormatSelectionHost formatSelectionHost, FormatSelectionDialog.FormatOption formatOption) {
        this.owner = formatSelectionHost;
        this.option = formatOption;
    }

    @Override
    public final void onClick(View view) {

        // Reports the chosen format to the dialog's callback
        final class SelectionAction extends bf.j_2 implements af.l_2 {
            public SelectionAction() {
                super(1);
            }

            @Override
            public final Object a(Object p1) {
                ((FormatSelectionDialog.Callback) p1).onFormatSelected(OpenDialogClickListener.this.option.format);
                return re.j_2.a;
            }
        }

        // The action is built on every click and reads option.format only when notifyCallback
        // applies it. u0 is called only after that.
        this.owner.dialog.notifyCallback(new SelectionAction());
        this.owner.dialog.u0();
    }
}
