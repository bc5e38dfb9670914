/*
 * Holds the views of one folder row, so the code that fills a row reaches its count, description,
 * icon and title as fields. The constructor only stores what it is given, and getRoot hands back
 * the row's LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import devs.core.views.RoundedImageView;

/** Binding for layout/folder_list_dialog.xml, one row of the folders popup. */
public final class FolderListDialogBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView count;
    public final TextView description;
    public final RoundedImageView icon;
    public final TextView title;

    /**
     * No argument is checked, so a null view stays null in its field.
     */
    public FolderListDialogBinding(LinearLayout root, TextView count, TextView description, RoundedImageView icon, TextView title) {
        this.root = root;
        this.count = count;
        this.description = description;
        this.icon = icon;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
