/*
 * Holds the views of the output screen: its app bar, the action bar's buttons with the selection
 * count, the filter list and the content frame. Instances are built elsewhere and passed in whole;
 * nothing here inflates or looks up a view.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;

/** Binding for layout/fragment_output.xml, made by app.filebrowser.OutputBindingFactory. */
public final class FragmentOutputBinding implements ViewBinding {
    public final LinearLayout root;
    public final RelativeLayout actionLayout;
    public final TextView appName;
    public final AppBarLayout appbar;
    public final ImageView backBtn;
    public final ImageView cancelActionBtn;
    public final FrameLayout contentFrame;
    public final ImageView deleteBtn;
    public final RecyclerView filters;
    public final TextView longPressHint;
    public final TextView selectionCount;
    public final ImageView shareBtn;

    /**
     * All twelve arguments are positional, and four of them are ImageViews (backBtn,
     * cancelActionBtn, deleteBtn, shareBtn). Passing two of those in swapped order still compiles,
     * so a caller must follow this exact order.
     */
    public FragmentOutputBinding(LinearLayout root, RelativeLayout actionLayout, TextView appName, AppBarLayout appbar,
            ImageView backBtn, ImageView cancelActionBtn, FrameLayout contentFrame, ImageView deleteBtn,
            RecyclerView filters, TextView longPressHint, TextView selectionCount, ImageView shareBtn) {
        this.root = root;
        this.actionLayout = actionLayout;
        this.appName = appName;
        this.appbar = appbar;
        this.backBtn = backBtn;
        this.cancelActionBtn = cancelActionBtn;
        this.contentFrame = contentFrame;
        this.deleteBtn = deleteBtn;
        this.filters = filters;
        this.longPressHint = longPressHint;
        this.selectionCount = selectionCount;
        this.shareBtn = shareBtn;
    }

    /**
     * Declaring LinearLayout as the return type, narrower than View, lets callers use the root as
     * a LinearLayout without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
