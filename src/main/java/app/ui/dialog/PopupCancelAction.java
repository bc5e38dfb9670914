package app.ui.dialog;

import android.widget.PopupWindow;

public final class PopupCancelAction extends bf.j_2 implements af.a_2 {
    public final SortPopup owner;

    public PopupCancelAction(SortPopup sortPopup) {
        super(0);
        this.owner = sortPopup;
    }

    @Override
    public final Object d() {
        // Reports false, then dismisses. If no window is set, the result is still delivered.
        this.owner.onConfirmResult.a(Boolean.valueOf(false));
        PopupWindow popupWindow = this.owner.popupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        return re.j_2.a;
    }
}
