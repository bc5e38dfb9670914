/*
 * Displays a list of PermissionData entries in a RecyclerView, one row per entry with a title,
 * description and icon. onCreateViewHolder inflates the row layout and checks that its three child
 * views exist. onBindViewHolder copies one entry's fields into those views.
 */
package app.permission;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import databinding.PermissionItemBinding;

import devs.noise_reducer.audio_video.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PermissionAdapter extends RecyclerView.Adapter {
    /**
     * Held as given and read by position on every bind, so getItemCount and onBindViewHolder
     * always reflect the list's current size and contents.
     */
    public final List<PermissionDialogFragment.PermissionData> items;

    public PermissionAdapter(List<PermissionDialogFragment.PermissionData> items) {
        this.items = items;
    }


    @Override // RecyclerView.Adapter
    public int getItemCount() {
        return items.size();
    }

    @Override // RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast succeeds because onCreateViewHolder only ever returns PermissionViewHolder.
        PermissionViewHolder permissionViewHolder = (PermissionViewHolder) holder;
        Intrinsics.checkNotNullParameter(permissionViewHolder, "holder");
        PermissionDialogFragment.PermissionData item = this.items.get(position);
        TextView titleView = permissionViewHolder.binding.title;
        Intrinsics.checkNotNullExpressionValue(titleView, "holder.itemBinding.title");
        titleView.setText(item.title);
        TextView descriptionView = permissionViewHolder.binding.description;
        Intrinsics.checkNotNullExpressionValue(descriptionView, "holder.itemBinding.description");
        descriptionView.setText(item.description);
        // icon is a drawable resource id, not an image, so it must name an existing resource.
        permissionViewHolder.binding.icon.setImageResource(item.icon);
    }

    /**
     * Keeps the row binding so each bind reaches the three views without searching the view tree
     * again.
     */
    public static final class PermissionViewHolder extends RecyclerView.ViewHolder {
        public final PermissionItemBinding binding;


        public PermissionViewHolder(PermissionItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    @Override // RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself, but parent still
        // supplies the layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_permision, parent, false);
        // id is set to each view's id just before that view is looked up. If a lookup fails, the
        // error names the first missing view. For example, with description present and icon
        // absent, id is R.id.icon when control reaches the throw.
        int id = R.id.description;
        TextView description = (TextView) ViewBindings.findChildViewById(view, R.id.description);
        if (description != null) {
            id = R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
            if (icon != null) {
                id = R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                if (title != null) {
                    // The layout root is cast to ConstraintLayout, so a row layout with a
                    // different root type fails here with a ClassCastException.
                    PermissionItemBinding permissionItemBinding = new PermissionItemBinding((ConstraintLayout) view, description, icon, title);
                    return new PermissionViewHolder(permissionItemBinding);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        StringBuilder message = new StringBuilder("Missing required view with ID: ");
        message.append(resourceName);
        throw new NullPointerException(message.toString());
    }
}
