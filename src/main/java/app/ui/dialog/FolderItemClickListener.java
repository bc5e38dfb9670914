/*
 * Row click handler for FolderListPopup that passes its FolderInfo to the popup's onFolderSelected
 * callback, then closes the popup window if one is set.
 */
package app.ui.dialog;

import android.view.View;
import android.widget.PopupWindow;
import folder.FolderInfo;

public final class FolderItemClickListener implements View.OnClickListener {
    public final FolderListPopup folderPopup;
    public final FolderInfo folder;

    public FolderItemClickListener(FolderListPopup folderListPopup, FolderInfo folder) {
        this.folderPopup = folderListPopup;
        this.folder = folder;
    }

    @Override
    public final void onClick(View view) {
        this.folderPopup.onFolderSelected.invoke(this.folder);
        PopupWindow popupWindow = this.folderPopup.popupWindow;
        // The selection is reported even when popupWindow is still null; only the dismiss is
        // skipped.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
