package app.ui.dialog;

/**
 * Single-argument action that calls onConverterDismissed on the ConverterProgressDialog callback
 * it receives.
 */
public final class DialogDismissAction extends bf.j_2 implements af.l_2 {
    public static final DialogDismissAction INSTANCE = new DialogDismissAction();

    public DialogDismissAction() {
        super(1);
    }

    @Override
    public final Object a(Object o) {
        ((ConverterProgressDialog.Callback) o).onConverterDismissed();
        return re.j_2.a;
    }
}
