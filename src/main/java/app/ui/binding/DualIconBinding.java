/*
 * Holds a ConstraintLayout-rooted layout with a MaterialButton, two AppCompatImageViews and two
 * FrameLayouts. getRoot() returns the root, and the constructor is the only way to build an
 * instance.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class DualIconBinding implements ViewBinding {
    public final MaterialButton button;
    public final AppCompatImageView leftImage;
    public final AppCompatImageView rightImage;
    public final FrameLayout leftFrame;
    public final ConstraintLayout root;
    public final FrameLayout rightFrame;

    /**
     * leftImage and rightImage share a type, as do leftFrame and rightFrame, so swapping either
     * pair in a call still compiles and binds each field to the other side's view.
     */
    public DualIconBinding(
            ConstraintLayout root,
            MaterialButton button,
            AppCompatImageView leftImage,
            AppCompatImageView rightImage,
            LinearLayout btnMainContent,
            FrameLayout leftFrame,
            LinearLayout leftBadgeContainerC,
            FrameLayout rightFrame,
            TextView tvBadge) {
        this.root = root;
        this.button = button;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
