/*
 * Wraps a LinearLayout row that holds a plain Button, so callers can reach the button and the row
 * without further lookups. There is no inflate method, so the constructor is the only way to build
 * one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class ButtonRowBinding implements ViewBinding {
    public final Button actionButton;
    public final LinearLayout root;

    public ButtonRowBinding(
            LinearLayout root,
            LottieAnimationView actionAnim,
            Button actionButton) {
        this.root = root;
        this.actionButton = actionButton;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
