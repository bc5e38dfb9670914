/*
 * Holds a single ImageView inside a ConstraintLayout root. Callers pass both views to the
 * constructor and get the root back from getRoot().
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageBinding implements ViewBinding {
    public final ImageView image;
    public final ConstraintLayout root;

    public ImageBinding(ConstraintLayout root, ImageView image) {
        this.root = root;
        this.image = image;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
