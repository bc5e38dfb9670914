package app.ui.dialog;

import android.view.View;

/**
 * Click handler for one format row. It reports that row's format to the dialog's callback and then
 * dismisses the host's dialog.
 */
public final class OpenDialogClickListener implements View.OnClickListener {
    public final FormatSelectionHost owner;
    public final FormatSelectionDialog.FormatOptionModel option;

    public OpenDialogClickListener(FormatSelectionHost formatSelectionHost, FormatSelectionDialog.FormatOptionModel formatOption) {
        this.owner = formatSelectionHost;
        this.option = formatOption;
    }

    @Override
    public final void onClick(View view) {

        // Reports the chosen format to the dialog's callback
        final class SelectionAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
            public SelectionAction() {
                super(1);
            }

            @Override
            public final kotlin.Unit invoke(Object p1) {
                ((FormatSelectionDialog.Callback) p1).onFormatSelected(OpenDialogClickListener.this.option.getFormat());
                return kotlin.Unit.INSTANCE;
            }
        }

        // The action is built on every click and reads option.format only when dispatchToCallbacks
        // applies it. The dialog is dismissed only after that.
        this.owner.dialog.dispatchToCallbacks(new SelectionAction());
        this.owner.dialog.dismiss();
    }
}
