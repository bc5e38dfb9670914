/*
 * Binds a dialog layout with a LinearLayout root, a close ImageView and a RecyclerView. inflate()
 * inflates dialog_format_selection and resolves both children with findViewById, which returns
 * null for an absent id instead of throwing. So closeBtn or recyclerView can end up null, and
 * callers only see the failure when they first use the field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListItemBinding implements ViewBinding {
    public final ImageView closeBtn;
    public final LinearLayout root;
    public final RecyclerView recyclerView;

    public ListItemBinding(
            LinearLayout root,
            ImageView closeBtn,
            RecyclerView recyclerView) {
        this.root = root;
        this.closeBtn = closeBtn;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return root;
    }


    /** Inflates dialog_format_selection (the save-as format dialog). */
    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // attach is passed straight to LayoutInflater.inflate here, instead of the inflater being
        // told false and addView being called by hand.
        View view = inflater.inflate(devs.noise_reducer.audio_video.R.layout.dialog_format_selection, parent, attach);
        return new ListItemBinding((LinearLayout) view,
                view.findViewById(devs.noise_reducer.audio_video.R.id.closeBtn),
                view.findViewById(devs.noise_reducer.audio_video.R.id.recyclerView));
    }
}
