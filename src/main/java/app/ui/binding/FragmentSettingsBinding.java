/*
 * Holds the settings screen's rows, buttons and containers, stored as passed by whoever builds it.
 * The constructor takes more views than it keeps; only the ones assigned below are reachable from
 * the binding.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import videoeditor.compressor.video.GradientTextView;

/** Views of layout/fragment_settings; settingsLayout is the root, under which the tagged switches lie. */
public final class FragmentSettingsBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageButton backBtn;
    public final TextView clearCacheBtn;
    public final LinearLayout contactUsRow;
    public final FrameLayout frameContainer;
    public final LinearLayout homeScreenStyle;
    public final LinearLayout rateUsRow;
    /**
     * Declared as ViewGroup although the constructor takes a FrameLayout, so users see it only as
     * a container of child views.
     */
    public final ViewGroup settingsLayout;

    /**
     * The arguments are positional, and several share a type (three LinearLayouts, two
     * FrameLayouts besides root), so a swapped order compiles silently.
     */
    public FragmentSettingsBinding(FrameLayout root, GradientTextView appName, ImageButton backBtn, TextView clearCacheBtn,
                                   LinearLayout contactUsRow, FrameLayout frameContainer, LinearLayout homeScreenStyle,
                                   FrameLayout settingsLayout, LinearLayout rateUsRow, SwitchMaterial switchTutorial) {
        this.root = root;
        this.backBtn = backBtn;
        this.clearCacheBtn = clearCacheBtn;
        this.contactUsRow = contactUsRow;
        this.frameContainer = frameContainer;
        this.homeScreenStyle = homeScreenStyle;
        this.rateUsRow = rateUsRow;
        this.settingsLayout = settingsLayout;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
