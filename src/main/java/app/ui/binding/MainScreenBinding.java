/*
 * Binds the media-selection screen: a CoordinatorLayout root with a toolbar, refresh, sort,
 * grid-toggle and folders controls, a list, and permission, empty and loading views. inflate()
 * inflates the layout, optionally attaches it, and resolves every child through find().
 * DrawerScreenBinding.inflate uses the same package-level helper, so both fail fast with the same
 * NullPointerException message when a layout lacks an expected id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import devs.noise_reducer.audio_video.R;

public final class MainScreenBinding implements ViewBinding {
    public final Toolbar toolbar;
    public final TextView refreshButton;
    public final ImageView sortButton;
    public final ImageView toggleGrid;
    public final LinearLayout permissionView;
    public final LinearLayout emptyView;
    public final ImageView foldersButton;
    public final TextView listHintTitle;
    public final LinearLayout permissionButton;
    public final RecyclerView recyclerView;
    public final LinearLayout loadingView;
    public final CoordinatorLayout root;
    public final LinearLayout chooseVideoBtn;

    /**
     * sortButton, toggleGrid and foldersButton are all ImageViews, and chooseVideoBtn, emptyView,
     * loadingView, permissionButton and permissionView are all LinearLayouts. A misordered call
     * among them still compiles.
     */
    public MainScreenBinding(
            CoordinatorLayout root,
            Group adGroup,
            AppBarLayout appBarLayout,
            LinearLayout chooseVideoBtn,
            LinearLayout emptyView,
            ImageView foldersButton,
            TextView listHintTitle,
            LinearLayout loadingView,
            CoordinatorLayout coordinatorMain,
            LinearLayout permissionButton,
            LinearLayout permissionView,
            RecyclerView recyclerView,
            TextView refreshButton,
            ImageView sortButton,
            ImageView toggleGrid,
            Toolbar toolbar) {
        this.root = root;
        this.toolbar = toolbar;
        this.refreshButton = refreshButton;
        this.sortButton = sortButton;
        this.toggleGrid = toggleGrid;
        this.permissionView = permissionView;
        this.emptyView = emptyView;
        this.foldersButton = foldersButton;
        this.listHintTitle = listHintTitle;
        this.permissionButton = permissionButton;
        this.recyclerView = recyclerView;
        this.loadingView = loadingView;
        this.chooseVideoBtn = chooseVideoBtn;
    }

    /** Inflates fragment_media_selection; a missing view throws NullPointerException naming it. */
    public static MainScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. The inflated root is returned, and it is
        // attached by hand below when asked, which requires a non-null parent.
        View view = inflater.inflate(R.layout.fragment_media_selection, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // The inflated root is passed twice, as root and as coordinatorMain. Arguments run left to
        // right, so the first missing id in this list, starting with adGroup, is the one reported.
        return new MainScreenBinding((CoordinatorLayout) view, find(view, R.id.adGroup), find(view, R.id.appBarLayout),
                find(view, R.id.chooseVideoBtn), find(view, R.id.emptyView), find(view, R.id.foldersButton),
                find(view, R.id.listHintTitle), find(view, R.id.loadingView), (CoordinatorLayout) view,
                find(view, R.id.permissionButton), find(view, R.id.permissionView), find(view, R.id.recyclerView),
                find(view, R.id.refreshButton), find(view, R.id.sortButton), find(view, R.id.toggleGrid),
                find(view, R.id.toolbar));
    }

    /**
     * T is inferred from where the result goes, so call sites need no cast. If the found view has
     * another type, the ClassCastException is raised where the value is assigned or passed.
     */
    static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // getResourceName gives the full package:type/name form, so the message identifies the
            // id even though only its integer is known here.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
