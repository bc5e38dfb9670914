package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageBinding implements ViewBinding {
    public final ImageView image;
    public final ConstraintLayout root;

    /**
     * ivIcon becomes image. getRoot returns the ConstraintLayout.
     */
    public ImageBinding(ConstraintLayout root, ImageView ivIcon) {
        this.root = root;
        this.image = ivIcon;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
