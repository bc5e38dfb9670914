/*
 * Shared one-argument action that casts its argument to ConverterProgressDialog.Callback, calls
 * onConverterDismissed on it and returns Unit.
 */
package app.ui.dialog;

public final class DialogDismissAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public static final DialogDismissAction INSTANCE = new DialogDismissAction();

    public DialogDismissAction() {
        super(1);
    }

    @Override
    public final kotlin.Unit invoke(Object o) {
        ((ConverterProgressDialog.Callback) o).onConverterDismissed();
        return kotlin.Unit.INSTANCE;
    }
}
