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

/**
 * Shows one item_permision row per PermissionData; the list is held as given, so changes to it
 * change the count.
 */
public final class PermissionAdapter extends RecyclerView.Adapter {
    public final List<PermissionDialogFragment.PermissionData> items;

    public PermissionAdapter(List<PermissionDialogFragment.PermissionData> items) {
        this.items = items;
    }


    @Override // RecyclerView.Adapter
    public int getItemCount() {
        return items.size();
    }

    @Override // RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        PermissionViewHolder permissionViewHolder = (PermissionViewHolder) holder;
        Intrinsics.checkNotNullParameter(permissionViewHolder, "holder");
        // The position must be within items; the row shows that item's title, description and icon
        // resource.
        PermissionDialogFragment.PermissionData item = this.items.get(i);
        TextView textView = permissionViewHolder.binding.title;
        Intrinsics.checkNotNullExpressionValue(textView, "holder.itemBinding.title");
        textView.setText(item.title);
        TextView textView2 = permissionViewHolder.binding.description;
        Intrinsics.checkNotNullExpressionValue(textView2, "holder.itemBinding.description");
        textView2.setText(item.description);
        permissionViewHolder.binding.icon.setImageResource(item.icon);
    }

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
        // attachToRoot is false so the RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_permision, parent, false);
        // id follows the view being checked, in the order description, icon, title, so the
        // exception below names the first missing one.
        int id = R.id.description;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.description);
        if (textView != null) {
            id = R.id.icon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.icon);
            if (imageView != null) {
                id = R.id.title;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.title);
                if (textView2 != null) {
                    // The inflated root must be a ConstraintLayout or this cast throws.
                    PermissionItemBinding permissionItemBinding = new PermissionItemBinding((ConstraintLayout) inflate, textView, imageView, textView2);
                    return new PermissionViewHolder(permissionItemBinding);
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(id);
        StringBuilder d = new StringBuilder("Missing required view with ID: ");
        d.append(resourceName);
        throw new NullPointerException(d.toString());
    }
}
