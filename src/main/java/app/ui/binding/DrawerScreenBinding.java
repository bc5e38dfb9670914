/*
 * Binds the drawer-based home layout: a DrawerLayout root with a toolbar, navigation view, content
 * frames, record, denoise and output buttons, an output card and an outputs list. inflate()
 * inflates the layout, optionally attaches it, and resolves each child it keeps through
 * MainScreenBinding.find. Because find throws when an id is absent, a successful inflate means
 * every one of those views exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import devs.noise_reducer.audio_video.R;

public final class DrawerScreenBinding implements ViewBinding {
    public final Toolbar toolbar;
    public final FrameLayout containerView;
    public final ImageView allOutputBtn;
    public final LinearLayout denoiseBtn;
    public final LinearLayout outputBtn;
    /**
     * inflate() passes null for bodyFrame, so this field is null after inflate() even though the
     * other frame fields are set.
     */
    public final FrameLayout bodyFrame;
    public final NavigationView navView;
    public final LinearLayout recordBtn;
    /**
     * When the binding is built by inflate(), drawerLayout and root hold the same object: the
     * inflated view cast to DrawerLayout.
     */
    public final DrawerLayout drawerLayout;
    public final RecyclerView outputsList;
    public final DrawerLayout root;
    public final MaterialCardView outputCard;

    public DrawerScreenBinding(
            DrawerLayout root,
            ImageView allOutputBtn,
            FrameLayout containerView,
            LinearLayout denoiseBtn,
            MaterialCardView headerCard,
            DrawerLayout drawerLayout,
            Guideline startGuideline,
            Guideline endGuideline,
            TextView centerText,
            NavigationView navView,
            LinearLayout outputBtn,
            MaterialCardView outputCard,
            FrameLayout bodyFrame,
            TextView bottomText,
            RecyclerView outputsList,
            ImageView firstIcon,
            TextView firstLabel,
            ImageView secondIcon,
            TextView secondLabel,
            LinearLayout recordBtn,
            MaterialCardView footerCard,
            Toolbar toolbar) {
        this.root = root;
        this.toolbar = toolbar;
        this.containerView = containerView;
        this.allOutputBtn = allOutputBtn;
        this.denoiseBtn = denoiseBtn;
        this.outputBtn = outputBtn;
        this.bodyFrame = bodyFrame;
        this.navView = navView;
        this.recordBtn = recordBtn;
        this.drawerLayout = drawerLayout;
        this.outputsList = outputsList;
        this.outputCard = outputCard;
    }

    /** Inflates home_page_content; the views the class drops are not looked up. */
    public static DrawerScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, parent still supplies layout params, and the call returns the
        // inflated view itself rather than parent. The DrawerLayout casts below depend on that.
        View view = inflater.inflate(R.layout.home_page_content, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(view);
        }
        // The cast is evaluated first, then the lookups from left to right, so the first absent id
        // in this order throws. For example, a layout lacking navView fails there after
        // allOutputBtn, containerView and denoiseBtn were found.
        return new DrawerScreenBinding((DrawerLayout) view, MainScreenBinding.find(view, R.id.allOutputBtn),
                MainScreenBinding.find(view, R.id.containerView), MainScreenBinding.find(view, R.id.denoiseBtn), null,
                (DrawerLayout) view, null, null, null, MainScreenBinding.find(view, R.id.navView),
                MainScreenBinding.find(view, R.id.outputBtn), MainScreenBinding.find(view, R.id.outputCard), null, null,
                MainScreenBinding.find(view, R.id.outputsList), null, null, null, null,
                MainScreenBinding.find(view, R.id.recordBtn), null, MainScreenBinding.find(view, R.id.toolbar));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
