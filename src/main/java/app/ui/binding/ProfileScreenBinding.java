package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class ProfileScreenBinding implements ViewBinding {
    public final FrameLayout frameLow;
    public final ConstraintLayout root;
    public final FrameLayout headerFrame;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    /**
     * Binding for the included status row. Its views are reached through itemBinding, not through
     * fields of this class.
     */
    public final ItemStatusBinding itemBinding;
    public final LinearLayout rowOne;
    public final LinearLayout rowTwo;
    public final LinearLayout rowThree;
    public final LinearLayout rowFour;
    public final LinearLayout rowFive;
    public final MaterialCardView cardOne;
    public final NestedBinding nestedBinding;
    public final InnerBinding innerBinding;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView footerText;

    /**
     * Several fields are renamed from their arguments: forkWorker becomes headerFrame, outerGroup
     * becomes rowOne, content becomes rowTwo, deepWrapper becomes rowThree, forkImage and forkText
     * become imageOne and textOne, forkImage2 and forkTitle2 become imageTwo and textTwo, and
     * includeStatus becomes itemBinding. The order of arguments sets which view each field gets.
     */
    public ProfileScreenBinding(
            ConstraintLayout root,
            ConstraintLayout constraintBucket,
            FrameLayout forkWorker,
            LinearLayout outerGroup,
            MaterialCardView middleCard,
            LinearLayout content,
            MaterialCardView innerCard,
            LinearLayout deepWrapper,
            MaterialCardView bottomCard,
            ImageView forkImage,
            TextView forkText,
            ImageView forkImage2,
            TextView forkTitle2,
            InnerBinding innerBinding,
            FrameLayout frameLow,
            LinearLayout rowFour,
            NestedBinding nestedBinding,
            LinearLayout rowFive,
            MaterialCardView rowCard,
            ItemStatusBinding includeStatus,
            TextView footerText) {
        this.frameLow = frameLow;
        this.root = root;
        this.headerFrame = forkWorker;
        this.rowOne = outerGroup;
        this.cardOne = middleCard;
        this.rowTwo = content;
        this.rowThree = deepWrapper;
        this.imageOne = forkImage;
        this.textOne = forkText;
        this.imageTwo = forkImage2;
        this.textTwo = forkTitle2;
        this.innerBinding = innerBinding;
        this.rowFour = rowFour;
        this.nestedBinding = nestedBinding;
        this.rowFive = rowFive;
        this.itemBinding = includeStatus;
        this.footerText = footerText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
