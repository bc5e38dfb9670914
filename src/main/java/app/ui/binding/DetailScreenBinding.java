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
    public final FrameLayout successThumbView;
    public final RoundedImageView thumbnailImage;
    public final ConstraintLayout outputOptions;
    public final TextView progressTV;
    public final TextView status;
    public final TextView doneButton;
    public final TextView cancelButton;
    public final RecyclerView shareOptions;
    public final ImageView outputDelete;
    public final ImageView outputPlay;
    public final LottieAnimationView errorAnimation;
    public final LottieAnimationView loadingAnimation;
    public final LinearLayout main;
    public final LinearLayout root;
    public final TextView outputPath;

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
        this.successThumbView = bannerFrame;
        this.thumbnailImage = avatar;
        this.outputOptions = contentLayout;
        this.progressTV = counterText;
        this.status = footerText;
        this.doneButton = headerSubtitle;
        this.cancelButton = headerTitle;
        this.shareOptions = itemList;
        this.outputDelete = iconLeft;
        this.outputPlay = iconRight;
        this.errorAnimation = emptyAnimation;
        this.loadingAnimation = loadingAnimation;
        this.main = actionRow;
        this.outputPath = statusText;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
