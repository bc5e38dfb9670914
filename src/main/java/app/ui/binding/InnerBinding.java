/*
 * Holds the preview panel's views: the player view, the hint shown when media cannot play, and the
 * visualizer frame. The constructor stores the views it keeps as given and does no lookup of its
 * own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;

/** The preview include of fragment_nr_new (ProfileScreenBinding.preview). */
public final class InnerBinding implements ViewBinding {
    public final FrameLayout root;
    public final LinearLayout cannotPlayHint;
    public final StyledPlayerView playerView;
    public final FrameLayout visualizerFrame;

    public InnerBinding(FrameLayout root, LinearLayout cannotPlayHint, StyledPlayerView playerView,
                        FrameLayout container, FrameLayout visualizerFrame) {
        this.root = root;
        this.cannotPlayHint = cannotPlayHint;
        this.playerView = playerView;
        this.visualizerFrame = visualizerFrame;
    }

    /**
     * Returns the FrameLayout passed in as root, which is what gets attached when this panel is
     * shown.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
