package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import devs.core.views.RoundedImageView;

public final class ItemMediaBinding implements ViewBinding {
    public final FrameLayout container;
    public final TextView duration;
    public final TextView label;
    public final ConstraintLayout root;
    public final TextView subtitle;
    public final RoundedImageView thumbnail;

    /**
     * The argument order (root, duration, container, thumbnail, label, subtitle) differs from the
     * field order. duration, label and subtitle are all TextViews, so a swapped call still
     * compiles.
     */
    public ItemMediaBinding(
            ConstraintLayout root,
            TextView duration,
            FrameLayout container,
            RoundedImageView thumbnail,
            TextView label,
            TextView subtitle) {
        this.root = root;
        this.duration = duration;
        this.container = container;
        this.thumbnail = thumbnail;
        this.label = label;
        this.subtitle = subtitle;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
