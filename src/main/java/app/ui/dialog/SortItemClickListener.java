/*
 * Row click handler for SortPopup that passes the row's DropDownMenuData payload, not the item
 * itself, to onItemSelected, then dismisses the popup window if it is set.
 */
package app.ui.dialog;

import android.view.View;
import android.widget.PopupWindow;
import converter.DropDownMenuData;

public final class SortItemClickListener implements View.OnClickListener {
    public final SortPopup popup;
    public final DropDownMenuData item;

    public SortItemClickListener(SortPopup sortPopup, DropDownMenuData dropDownMenuData) {
        this.popup = sortPopup;
        this.item = dropDownMenuData;
    }

    @Override
    public final void onClick(View view) {
        this.popup.onItemSelected.invoke(this.item.payload);
        PopupWindow popupWindow = this.popup.popupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
