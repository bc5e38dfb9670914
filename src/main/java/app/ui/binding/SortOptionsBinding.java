/*
 * Inflates the sort popup and keeps its list and its two display-mode views. inflate looks each
 * child up by id through MainScreenBinding.find before building the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import devs.noise_reducer.audio_video.R;

/** Binding for layout/sort_options.xml, the sort popup with its grid/list switches. */
public final class SortOptionsBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * Typed as plain View, so the layout may use any kind of view for the grid and list switches.
     */
    public final View modeGrid;
    public final View modeList;
    public final RecyclerView recyclerView;

    public SortOptionsBinding(LinearLayout root, View modeGrid, View modeList, RecyclerView recyclerView) {
        this.root = root;
        this.modeGrid = modeGrid;
        this.modeList = modeList;
        this.recyclerView = recyclerView;
    }

    public static SortOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false here, so the parent only supplies layout params; the view is added below
        // when asked, and attachToParent true with a null parent fails at addView.
        View view = inflater.inflate(R.layout.sort_options, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // The inflated root must be a LinearLayout, or this cast throws ClassCastException.
        return new SortOptionsBinding((LinearLayout) view, MainScreenBinding.find(view, R.id.modeGrid),
                MainScreenBinding.find(view, R.id.modeList), MainScreenBinding.find(view, R.id.recyclerView));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
