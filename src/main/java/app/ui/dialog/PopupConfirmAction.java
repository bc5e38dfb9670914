package app.ui.dialog;

import android.widget.PopupWindow;

public final class PopupConfirmAction extends bf.j_2 implements af.a_2 {
    public final SortPopup owner;

    public PopupConfirmAction(SortPopup sortPopup) {
        super(0);
        this.owner = sortPopup;
    }

    @Override
    public final Object d() {
        // Reports true, then dismisses. If no window is set, the result is still delivered.
        this.owner.onConfirmResult.a(Boolean.valueOf(true));
        PopupWindow popupWindow = this.owner.popupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        return re.j_2.a;
    }
}
