package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.navigation.NavigationView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the drawer screen. root is the outer DrawerLayout.
 */
public final class DrawerScreenBinding implements ViewBinding {
    public final Toolbar toolbar;
    public final FrameLayout contentFrame;
    public final ImageView menuIcon;
    public final LinearLayout headerBar;
    public final LinearLayout bottomBar;
    public final FrameLayout bodyFrame;
    public final NavigationView navigationView;
    public final LinearLayout footerBar;
    public final DrawerLayout endDrawer;
    public final RecyclerView itemList;
    public final DrawerLayout root;

    /**
     * Twenty-two positional arguments. drawerLayout becomes root and endDrawerLayout becomes
     * endDrawer; both are DrawerLayouts, so their order decides which one getRoot returns.
     * profileIcon becomes menuIcon.
     */
    public DrawerScreenBinding(
            DrawerLayout drawerLayout,
            ImageView profileIcon,
            FrameLayout contentFrame,
            LinearLayout headerBar,
            MaterialCardView headerCard,
            DrawerLayout endDrawerLayout,
            Guideline startGuideline,
            Guideline endGuideline,
            TextView centerText,
            NavigationView navigationView,
            LinearLayout bottomBar,
            MaterialCardView bottomCard,
            FrameLayout bodyFrame,
            TextView bottomText,
            RecyclerView itemList,
            ImageView firstIcon,
            TextView firstLabel,
            ImageView secondIcon,
            TextView secondLabel,
            LinearLayout footerBar,
            MaterialCardView footerCard,
            Toolbar toolbar) {
        this.root = drawerLayout;
        this.toolbar = toolbar;
        this.contentFrame = contentFrame;
        this.menuIcon = profileIcon;
        this.headerBar = headerBar;
        this.bottomBar = bottomBar;
        this.bodyFrame = bodyFrame;
        this.navigationView = navigationView;
        this.footerBar = footerBar;
        this.endDrawer = endDrawerLayout;
        this.itemList = itemList;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
