/*
 * Inflates the folders popup and keeps its root, list and title for the code that shows the popup.
 * inflate looks up the two child views by id through MainScreenBinding.find and hands them to the
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import devs.noise_reducer.audio_video.R;

/** Binding for layout/folder_list_popup.xml, the folders popup. */
public final class FolderListPopupBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerView;
    public final TextView title;

    public FolderListPopupBinding(LinearLayout root, RecyclerView recyclerView, TextView title) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    public static FolderListPopupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to work out layout params, with attach set to false. The view
        // is added to the parent by hand below, so a null parent is allowed only when
        // attachToParent is false.
        View view = inflater.inflate(R.layout.folder_list_popup, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        return new FolderListPopupBinding((LinearLayout) view, MainScreenBinding.find(view, R.id.recyclerView),
                MainScreenBinding.find(view, R.id.title));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
