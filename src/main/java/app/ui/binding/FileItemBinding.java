/*
 * Binds one row of the file list: a LinearLayout root with check-status and icon images, and
 * title, size, duration and count text. inflate() inflates item_file_list, optionally attaches it
 * to parent, then looks up each child id in turn. It throws a NullPointerException naming the
 * first id it does not find, and the views it finds go to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import devs.core.views.RoundedImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Generated binding for layout/item_file_list.xml */
public final class FileItemBinding implements ViewBinding {
    public final TextView duration;
    public final LinearLayout rowLayout;
    public final LinearLayout root;
    public final ImageView checkStatus;
    public final RoundedImageView icon;
    public final TextView size;
    public final TextView title;

    /**
     * rowLayout and root are separate parameters, but inflate() passes the same view for both.
     */
    public FileItemBinding(
            LinearLayout root,
            ImageView checkStatus,
            TextView count,
            TextView duration,
            RoundedImageView icon,
            ConstraintLayout iconContainer,
            LinearLayout rowLayout,
            TextView size,
            TextView title) {
        this.root = root;
        this.checkStatus = checkStatus;
        this.duration = duration;
        this.icon = icon;
        this.rowLayout = rowLayout;
        this.size = size;
        this.title = title;
    }

    public static FileItemBinding inflate(
            android.view.LayoutInflater inflater,
            android.view.ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets parent supply layout params, while the call
        // returns the inflated row itself. The LinearLayout casts below need that row.
        View view =
                inflater.inflate(
                        devs.noise_reducer.audio_video.R.layout.item_file_list,
                        parent,
                        false);
        // Attaching is done by hand here, so parent must be non-null whenever attachToParent is
        // true.
        if (attachToParent) {
            parent.addView(view);
        }
        // id is reused for every lookup, so each error message names the resource that was just
        // missing. For example, if size is absent, checkStatus through iconContainer pass and the
        // message ends with the resource name of size.
        int id;
        id = devs.noise_reducer.audio_video.R.id.checkStatus;
        // findChildViewById returns null when no child carries the id, and the check below turns
        // that null into an exception.
        ImageView checkStatus = ViewBindings.findChildViewById(view, id);
        if (checkStatus == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                    + view.getResources().getResourceName(id));
        }
        id = devs.noise_reducer.audio_video.R.id.count;
        TextView count = ViewBindings.findChildViewById(view, id);
        if (count == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                    + view.getResources().getResourceName(id));
        }
        id = devs.noise_reducer.audio_video.R.id.duration;
        TextView duration = ViewBindings.findChildViewById(view, id);
        if (duration == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                    + view.getResources().getResourceName(id));
        }
        id = devs.noise_reducer.audio_video.R.id.icon;
        RoundedImageView icon = ViewBindings.findChildViewById(view, id);
        if (icon == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                    + view.getResources().getResourceName(id));
        }
        id = devs.noise_reducer.audio_video.R.id.iconContainer;
        ConstraintLayout iconContainer = ViewBindings.findChildViewById(view, id);
        if (iconContainer == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                    + view.getResources().getResourceName(id));
        }
        // rowLayout is the inflated root itself rather than a lookup, so it is the same object as
        // root. A layout whose root is not a LinearLayout throws ClassCastException here.
        LinearLayout rowLayout = (LinearLayout) view;
        id = devs.noise_reducer.audio_video.R.id.size;
        TextView size = ViewBindings.findChildViewById(view, id);
        if (size == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                    + view.getResources().getResourceName(id));
        }
        id = devs.noise_reducer.audio_video.R.id.title;
        TextView title = ViewBindings.findChildViewById(view, id);
        if (title == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                    + view.getResources().getResourceName(id));
        }
        return new FileItemBinding(
            (LinearLayout) view,
            checkStatus,
            count,
            duration,
            icon,
            iconContainer,
            rowLayout,
            size,
            title);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
