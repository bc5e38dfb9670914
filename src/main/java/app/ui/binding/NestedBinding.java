/*
 * Holds every view of the status panel, including the progress bar, the progress and status texts,
 * the result icon and message, and the cancel and dismiss buttons. The code that reports work
 * progress reaches them here. The constructor does no lookup and checks nothing, so each field is
 * exactly the view passed in, null included.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/** The reducerStatus include of fragment_nr_new (ProfileScreenBinding.reducerStatus). */
public final class NestedBinding implements ViewBinding {
    public final FrameLayout root;
    public final MaterialButton cancelBtn;
    public final MaterialButton dismissBtn;
    public final ProgressBar progressBar;
    public final TextView progressText;
    public final ConstraintLayout progressView;
    public final ImageView resultIcon;
    public final TextView resultMsg;
    public final LinearLayout resultView;
    public final TextView status;

    /**
     * Ten positional arguments, with pairs of the same type (two MaterialButtons, three
     * TextViews), so swapping two of them compiles but binds the wrong view.
     */
    public NestedBinding(FrameLayout root, MaterialButton cancelBtn, MaterialButton dismissBtn,
                         ProgressBar progressBar, TextView progressText, ConstraintLayout progressView,
                         ImageView resultIcon, TextView resultMsg, LinearLayout resultView, TextView status) {
        this.root = root;
        this.cancelBtn = cancelBtn;
        this.dismissBtn = dismissBtn;
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.progressView = progressView;
        this.resultIcon = resultIcon;
        this.resultMsg = resultMsg;
        this.resultView = resultView;
        this.status = status;
    }

    /**
     * The FrameLayout root is the single view that wraps both the progress and result groups.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
