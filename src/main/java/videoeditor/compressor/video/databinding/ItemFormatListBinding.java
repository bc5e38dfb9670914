/*
 * Binds one row of the save-as format dialog. inflate builds the row layout and looks up its icon,
 * title, description and fast views once by id, so callers reach them as fields instead of
 * searching the row again.
 */
package videoeditor.compressor.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import devs.noise_reducer.audio_video.R;

/** Binding of item_format_list, one row of the save-as format dialog. */
public final class ItemFormatListBinding implements ViewBinding {
    public final LinearLayout container;
    public final ImageView icon;
    public final TextView title;
    public final TextView description;
    public final TextView fast;

    private ItemFormatListBinding(LinearLayout container, ImageView icon, TextView title, TextView description, TextView fast) {
        this.container = container;
        this.icon = icon;
        this.title = title;
        this.description = description;
        this.fast = fast;
    }

    public static ItemFormatListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.item_format_list, parent, attach);
        // The inflated root is cast to LinearLayout and kept as container, which getRoot returns.
        // Each child is then found by its id inside that row.
        return new ItemFormatListBinding((LinearLayout) view, view.findViewById(R.id.icon),
                view.findViewById(R.id.title), view.findViewById(R.id.description), view.findViewById(R.id.fast));
    }

    @Override
    public View getRoot() {
        return container;
    }
}
