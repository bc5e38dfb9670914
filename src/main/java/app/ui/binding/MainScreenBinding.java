package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the main screen under a CoordinatorLayout root.
 */
public final class MainScreenBinding implements ViewBinding {
    public final Toolbar toolbar;
    public final TextView caption;
    public final ImageView backIcon;
    public final ImageView menuIcon;
    public final LinearLayout footerPanel;
    public final LinearLayout panelB;
    public final ImageView coverImage;
    public final TextView titleText;
    public final LinearLayout bottomPanel;
    public final RecyclerView recyclerList;
    public final LinearLayout sidePanel;
    public final CoordinatorLayout root;
    public final LinearLayout panelA;

    /**
     * Sixteen positional arguments. coordinatorMain is a second CoordinatorLayout, and getRoot
     * returns only the first argument. The five LinearLayouts and the three ImageViews can be
     * swapped without a compile error.
     */
    public MainScreenBinding(
            CoordinatorLayout root,
            Group group,
            AppBarLayout appBarLayout,
            LinearLayout panelA,
            LinearLayout panelB,
            ImageView coverImage,
            TextView titleText,
            LinearLayout sidePanel,
            CoordinatorLayout coordinatorMain,
            LinearLayout bottomPanel,
            LinearLayout footerPanel,
            RecyclerView recyclerList,
            TextView caption,
            ImageView backIcon,
            ImageView menuIcon,
            Toolbar toolbar) {
        this.root = root;
        this.toolbar = toolbar;
        this.caption = caption;
        this.backIcon = backIcon;
        this.menuIcon = menuIcon;
        this.footerPanel = footerPanel;
        this.panelB = panelB;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.bottomPanel = bottomPanel;
        this.recyclerList = recyclerList;
        this.sidePanel = sidePanel;
        this.panelA = panelA;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
