/*
 * Holds view references for a layout whose ConstraintLayout root contains a MaterialButton. There
 * is no inflate method, so callers find the views themselves, pass them to the constructor, and
 * hand getRoot() to whatever hosts the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

import devs.core.views.RoundedImageView;

public final class ActionCardBinding implements ViewBinding {
    public final MaterialButton button;
    public final ConstraintLayout root;

    public ActionCardBinding(
            ConstraintLayout root,
            MaterialButton button,
            TextView badgeText,
            RoundedImageView coverImage,
            LinearLayout overlayContainer) {
        this.root = root;
        this.button = button;
    }

    /**
     * Returns the same ConstraintLayout passed as the first constructor argument, typed as View as
     * ViewBinding requires.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
