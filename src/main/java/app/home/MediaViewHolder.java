/*
 * Base view holder for media rows. The item view serves as both the root and the tap target. Each
 * view accessor defaults to null, so layouts that lack a view are skipped during binding.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class MediaViewHolder extends RecyclerView.ViewHolder {
    public final View root;
    public final View clickTarget;

    public MediaViewHolder(View view) {
        super(view);
        this.root = view;
        this.clickTarget = view;
    }

    public TextView durationView() {
        return null;
    }

    public ImageView imageView() {
        return null;
    }

    public TextView sizeView() {
        return null;
    }

    public TextView titleView() {
        return null;
    }
}
