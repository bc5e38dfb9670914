package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import devs.core.views.RoundedImageView;

import androidx.viewbinding.ViewBinding;

public final class MediaCardBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RoundedImageView image;
    public final TextView size;
    public final TextView duration;

    /**
     * title is the second argument and subtitle the last. Both are TextViews, so swapping them
     * compiles.
     */
    public MediaCardBinding(
            ConstraintLayout root,
            TextView title,
            RoundedImageView image,
            TextView subtitle) {
        this.root = root;
        this.image = image;
        this.size = subtitle;
        this.duration = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
