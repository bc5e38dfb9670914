package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Row with an icon and a nested RecyclerView. root is the LinearLayout that holds both.
 */
public final class ListItemBinding implements ViewBinding {
    public final ImageView icon;
    public final LinearLayout root;
    public final RecyclerView list;

    public ListItemBinding(
            LinearLayout root,
            ImageView icon,
            RecyclerView list) {
        this.root = root;
        this.icon = icon;
        this.list = list;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
