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
    public final FrameLayout frameContainer;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    /**
     * Binding for the included status row. Its views are reached through itemBinding, not through
     * fields of this class.
     */
    public final ItemStatusBinding toolbar;
    public final LinearLayout importFile;
    public final LinearLayout playNoiseless;
    public final LinearLayout playOriginal;
    public final LinearLayout processingView;
    public final LinearLayout saveAs;
    public final MaterialCardView importFileBtn;
    public final NestedBinding reducerStatus;
    public final InnerBinding preview;
    public final TextView playOriginalTitle;
    public final TextView playReducedTitle;
    public final TextView versionHistory;

    /**
     * Several fields are renamed from their arguments: forkWorker becomes frameContainer, outerGroup
     * becomes importFile, content becomes playNoiseless, deepWrapper becomes playOriginal, forkImage and forkText
     * become imageOne and playOriginalTitle, forkImage2 and forkTitle2 become imageTwo and playReducedTitle, and
     * includeStatus becomes toolbar. The order of arguments sets which view each field gets.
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
        this.frameContainer = forkWorker;
        this.importFile = outerGroup;
        this.importFileBtn = middleCard;
        this.playNoiseless = content;
        this.playOriginal = deepWrapper;
        this.imageOne = forkImage;
        this.playOriginalTitle = forkText;
        this.imageTwo = forkImage2;
        this.playReducedTitle = forkTitle2;
        this.preview = innerBinding;
        this.processingView = rowFour;
        this.reducerStatus = nestedBinding;
        this.saveAs = rowFive;
        this.toolbar = includeStatus;
        this.versionHistory = footerText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
