/*
 * No-argument action that reports list mode by calling the owning SortPopup's onModeSelected with
 * false, then dismisses its popup window when one is set.
 */
package app.ui.dialog;

import android.widget.PopupWindow;

public final class ListModeAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final SortPopup owner;

    public ListModeAction(SortPopup sortPopup) {
        super(0);
        this.owner = sortPopup;
    }

    @Override
    public final Object invoke() {
        // The choice is reported before the dismiss, and it is reported even if popupWindow is
        // null.
        this.owner.onModeSelected.invoke(Boolean.valueOf(false));
        PopupWindow popupWindow = this.owner.popupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        return kotlin.Unit.INSTANCE;
    }
}
