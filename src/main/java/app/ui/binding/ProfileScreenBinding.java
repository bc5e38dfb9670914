/*
 * Holds a ConstraintLayout screen with import, play-original, play-noiseless and save-as controls,
 * their images and titles, a processing view, frames and a version text, plus three nested
 * bindings. toolbar is an ItemStatusBinding, and reducerStatus and preview are NestedBinding and
 * InnerBinding objects passed in by the caller. getRoot() returns only this screen's root, not the
 * roots of the nested bindings.
 */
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
     * The parameter order differs from the field order and mixes types. importFile, playNoiseless,
     * playOriginal, processingView and saveAs are LinearLayouts, and playOriginalTitle,
     * playReducedTitle and versionHistory are TextViews, so a misplaced argument among them still
     * compiles.
     */
    public ProfileScreenBinding(
            ConstraintLayout root,
            ConstraintLayout constraintBucket,
            FrameLayout frameContainer,
            LinearLayout importFile,
            MaterialCardView importFileBtn,
            LinearLayout playNoiseless,
            MaterialCardView innerCard,
            LinearLayout playOriginal,
            MaterialCardView bottomCard,
            ImageView imageOne,
            TextView playOriginalTitle,
            ImageView imageTwo,
            TextView playReducedTitle,
            InnerBinding preview,
            FrameLayout frameLow,
            LinearLayout processingView,
            NestedBinding reducerStatus,
            LinearLayout saveAs,
            MaterialCardView rowCard,
            ItemStatusBinding toolbar,
            TextView versionHistory) {
        // frameLow is assigned before root, but each field is set once from its own parameter, so
        // the order of these assignments has no effect.
        this.frameLow = frameLow;
        this.root = root;
        this.frameContainer = frameContainer;
        this.importFile = importFile;
        this.importFileBtn = importFileBtn;
        this.playNoiseless = playNoiseless;
        this.playOriginal = playOriginal;
        this.imageOne = imageOne;
        this.playOriginalTitle = playOriginalTitle;
        this.imageTwo = imageTwo;
        this.playReducedTitle = playReducedTitle;
        this.preview = preview;
        this.processingView = processingView;
        this.reducerStatus = reducerStatus;
        this.saveAs = saveAs;
        this.toolbar = toolbar;
        this.versionHistory = versionHistory;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
