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
     * The fields get renamed from the arguments: btnMain becomes button, imgLeft and imgRight
     * become leftImage and rightImage, and frameLeft and frameRight become leftFrame and
     * rightFrame. Each same-typed pair must stay in this order.
     */
    public DualIconBinding(
            ConstraintLayout root,
            MaterialButton btnMain,
            AppCompatImageView imgLeft,
            AppCompatImageView imgRight,
            LinearLayout btnMainContent,
            FrameLayout frameLeft,
            LinearLayout leftBadgeContainerC,
            FrameLayout frameRight,
            TextView tvBadge) {
        this.root = root;
        this.button = btnMain;
        this.leftImage = imgLeft;
        this.rightImage = imgRight;
        this.leftFrame = frameLeft;
        this.rightFrame = frameRight;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
