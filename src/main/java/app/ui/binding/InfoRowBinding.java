/*
 * Holds a row made of an ImageView and a TextView, with a LinearLayout root and a separate
 * LinearLayout named row. Because root and row are distinct parameters, they may be different
 * views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class InfoRowBinding implements ViewBinding {
    public final ImageView icon;
    public final LinearLayout root;
    public final LinearLayout row;
    public final TextView label;

    public InfoRowBinding(
            LinearLayout root,
            ImageView icon,
            LinearLayout row,
            TextView label) {
        this.root = root;
        this.icon = icon;
        this.row = row;
        this.label = label;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
