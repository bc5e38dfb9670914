package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TitleIconBinding implements ViewBinding {
    public final ImageView icon;
    public final RelativeLayout root;
    public final TextView subtitle;
    public final TextView titleText;

    /**
     * title comes before icon, and subtitle comes last. Both are TextViews, so swapping them
     * compiles.
     */
    public TitleIconBinding(
            RelativeLayout root,
            TextView title,
            ImageView icon,
            TextView subtitle) {
        this.root = root;
        this.titleText = title;
        this.icon = icon;
        this.subtitle = subtitle;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
