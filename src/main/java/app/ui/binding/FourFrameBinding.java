package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The views of activity_main: the fragment frame and the ad container under a FrameLayout root,
 * which fills both root and rootLayout.
 */
public final class FourFrameBinding implements ViewBinding {
    public final FrameLayout frameContainer;
    public final FrameLayout rootLayout;
    public final FrameLayout adContainer;
    public final FrameLayout root;

    public FourFrameBinding(
            FrameLayout root,
            FrameLayout frameContainer,
            FrameLayout rootLayout,
            FrameLayout adContainer) {
        this.root = root;
        this.frameContainer = frameContainer;
        this.rootLayout = rootLayout;
        this.adContainer = adContainer;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
