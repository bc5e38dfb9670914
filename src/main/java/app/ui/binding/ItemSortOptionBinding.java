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
     * title comes before icon, and subtitle comes last. Both are TextViews, so swapping them
     * compiles.
     */
    public ItemSortOptionBinding(
            RelativeLayout root,
            TextView title,
            ImageView icon,
            TextView subtitle) {
        this.root = root;
        this.description = title;
        this.icon = icon;
        this.title = subtitle;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
