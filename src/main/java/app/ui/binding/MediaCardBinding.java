/*
 * Holds a media card: a rounded image with size and duration text under a ConstraintLayout root.
 */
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
     * Parameters come as duration, image, size, which differs from the field order. duration and
     * size are both TextViews, so swapping them still compiles and binds each field to the other's
     * view.
     */
    public MediaCardBinding(
            ConstraintLayout root,
            TextView duration,
            RoundedImageView image,
            TextView size) {
        this.root = root;
        this.image = image;
        this.size = size;
        this.duration = duration;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
