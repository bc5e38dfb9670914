package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Three FrameLayout slots under a FrameLayout root. All four arguments share one type, so the
 * compiler cannot catch a wrong argument order.
 */
public final class FourFrameBinding implements ViewBinding {
    public final FrameLayout frameBottom;
    public final FrameLayout frameMiddle;
    public final FrameLayout frameTop;
    public final FrameLayout root;

    public FourFrameBinding(
            FrameLayout root,
            FrameLayout frameBottom,
            FrameLayout frameMiddle,
            FrameLayout frameTop) {
        this.root = root;
        this.frameBottom = frameBottom;
        this.frameMiddle = frameMiddle;
        this.frameTop = frameTop;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
