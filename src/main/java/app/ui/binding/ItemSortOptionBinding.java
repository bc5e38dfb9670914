/*
 * Holds the views of one sort-option row: icon, title and description inside a RelativeLayout
 * root. The constructor only stores what it is given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemSortOptionBinding implements ViewBinding {
    public final ImageView icon;
    public final RelativeLayout root;
    public final TextView title;
    public final TextView description;

    /**
     * The parameters run root, description, icon, title, which is not the order the fields are
     * declared in, so callers follow this order.
     */
    public ItemSortOptionBinding(
            RelativeLayout root,
            TextView description,
            ImageView icon,
            TextView title) {
        this.root = root;
        this.description = description;
        this.icon = icon;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
