package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import devs.core.views.RoundedImageView;

/** The views of activity_splash. */
public final class ItemMediaBinding implements ViewBinding {
    public final FrameLayout frameContainer;
    public final TextView appName;
    public final TextView motto;
    public final ConstraintLayout root;
    public final TextView versionText;
    public final RoundedImageView logo;

    /**
     * The argument order (root, appName, frameContainer, logo, motto, versionText) differs from the
     * field order. appName, motto and versionText are all TextViews, so a swapped call still
     * compiles.
     */
    public ItemMediaBinding(
            ConstraintLayout root,
            TextView appName,
            FrameLayout frameContainer,
            RoundedImageView logo,
            TextView motto,
            TextView versionText) {
        this.root = root;
        this.appName = appName;
        this.frameContainer = frameContainer;
        this.logo = logo;
        this.motto = motto;
        this.versionText = versionText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
