/*
 * Holds the views of one permission row: the icon, title and description inside a
 * ConstraintLayout. The constructor stores them as given and checks none for null.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding for layout/item_permision.xml, one row of app.permission.PermissionAdapter. */
public final class PermissionItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView description;
    public final ImageView icon;
    public final TextView title;

    public PermissionItemBinding(ConstraintLayout root, TextView description, ImageView icon, TextView title) {
        this.root = root;
        this.description = description;
        this.icon = icon;
        this.title = title;
    }

    /**
     * Returns the ConstraintLayout passed in, the view the list attaches for this row.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
