/*
 * Holds a FrameLayout root, named rootView, with a ViewPager2 and a second FrameLayout, and
 * getRoot() returns rootView. rootView and leftFrame share a type, so swapping their constructor
 * positions would still compile.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerBinding implements ViewBinding {
    public final ViewPager2 pager;
    public final FrameLayout rootView;
    public final FrameLayout leftFrame;

    public PagerBinding(
        FrameLayout rootView,
        FrameLayout leftFrame,
        ViewPager2 pager) {
        this.rootView = rootView;
        this.leftFrame = leftFrame;
        this.pager = pager;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
