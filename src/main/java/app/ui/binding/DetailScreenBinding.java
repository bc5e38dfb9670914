/*
 * Holds the views of a result screen: progress and status text, loading and error animations, a
 * thumbnail frame, output path, play and delete icons, a share-options list, and done and cancel
 * controls. There is no inflate method, so a caller looks up each view and passes it in, and
 * getRoot() returns the LinearLayout given first.
 */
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
 * Views of the detail screen, with a LinearLayout root.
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
    /**
     * main is a LinearLayout passed separately from root, so it can be a different view from the
     * one getRoot() returns.
     */
    public final LinearLayout main;
    public final LinearLayout root;
    public final TextView outputPath;

    /**
     * Arguments come in a different order from the field declarations. cancelButton, doneButton,
     * outputPath, progressTV and status are all TextViews, and the two animations share a type, so
     * a call with swapped arguments compiles and wires a field to the wrong view.
     */
    public DetailScreenBinding(
            LinearLayout root,
            TextView cancelButton,
            TextView doneButton,
            LottieAnimationView errorAnimation,
            LottieAnimationView loadingAnimation,
            LinearLayout main,
            ImageView outputDelete,
            ConstraintLayout outputOptions,
            TextView outputPath,
            ImageView outputPlay,
            TextView progressTV,
            RecyclerView shareOptions,
            TextView status,
            FrameLayout successThumbView,
            RoundedImageView thumbnailImage) {
        this.root = root;
        this.successThumbView = successThumbView;
        this.thumbnailImage = thumbnailImage;
        this.outputOptions = outputOptions;
        this.progressTV = progressTV;
        this.status = status;
        this.doneButton = doneButton;
        this.cancelButton = cancelButton;
        this.shareOptions = shareOptions;
        this.outputDelete = outputDelete;
        this.outputPlay = outputPlay;
        this.errorAnimation = errorAnimation;
        this.loadingAnimation = loadingAnimation;
        this.main = main;
        this.outputPath = outputPath;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
