package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import devs.core.views.RoundedImageView;

/**
 * Views of the detail screen, with a LinearLayout root. Adjacent arguments often share a type:
 * headerTitle and headerSubtitle, emptyAnimation and loadingAnimation, iconLeft and iconRight.
 */
public final class DetailScreenBinding implements ViewBinding {
    public final FrameLayout bannerFrame;
    public final RoundedImageView avatar;
    public final ConstraintLayout contentLayout;
    public final TextView counterText;
    public final TextView footerText;
    public final TextView headerSubtitle;
    public final TextView headerTitle;
    public final RecyclerView itemList;
    public final ImageView iconLeft;
    public final ImageView iconRight;
    public final LottieAnimationView emptyAnimation;
    public final LottieAnimationView loadingAnimation;
    public final LinearLayout actionRow;
    public final LinearLayout root;
    public final TextView statusText;

    /**
     * The arguments are positional and in a different order from the fields. A swapped pair of
     * same-typed views compiles and binds the wrong view, so callers must follow this exact order.
     */
    public DetailScreenBinding(
            LinearLayout root,
            TextView headerTitle,
            TextView headerSubtitle,
            LottieAnimationView emptyAnimation,
            LottieAnimationView loadingAnimation,
            LinearLayout actionRow,
            ImageView iconLeft,
            ConstraintLayout contentLayout,
            TextView statusText,
            ImageView iconRight,
            TextView counterText,
            RecyclerView itemList,
            TextView footerText,
            FrameLayout bannerFrame,
            RoundedImageView avatar) {
        this.root = root;
        this.bannerFrame = bannerFrame;
        this.avatar = avatar;
        this.contentLayout = contentLayout;
        this.counterText = counterText;
        this.footerText = footerText;
        this.headerSubtitle = headerSubtitle;
        this.headerTitle = headerTitle;
        this.itemList = itemList;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.emptyAnimation = emptyAnimation;
        this.loadingAnimation = loadingAnimation;
        this.actionRow = actionRow;
        this.statusText = statusText;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
