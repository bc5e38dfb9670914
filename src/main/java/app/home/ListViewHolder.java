/*
 * View holder for the list layout. It wraps a FileItemBinding and gives the icon, title, size and
 * duration views to MediaItemAdapter's binding code, checking that each is non-null first. Unlike
 * the grid holder, it overrides all four accessors, so list rows also show the file title.
 */
package app.home;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.binding.FileItemBinding;

import devs.core.views.RoundedImageView;

import kotlin.jvm.internal.Intrinsics;

public final class ListViewHolder extends MediaViewHolder {
    public final FileItemBinding binding;

    public ListViewHolder(FileItemBinding fileItemBinding) {
        super(rootOf(fileItemBinding));
        this.binding = fileItemBinding;
    }

    // The root is checked before it is handed to the superclass.
    private static LinearLayout rootOf(FileItemBinding fileItemBinding) {
        LinearLayout root = fileItemBinding.root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final TextView durationView() {
        TextView textView = this.binding.duration;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.duration");
        return textView;
    }

    @Override
    public final ImageView imageView() {
        // The list layout names its thumbnail view icon. The adapter treats it as the item image
        // and loads either the audio placeholder or the file thumbnail into it.
        RoundedImageView roundedImageView = this.binding.icon;
        Intrinsics.checkNotNullExpressionValue(roundedImageView, "binding.icon");
        return roundedImageView;
    }

    @Override
    public final TextView sizeView() {
        TextView textView = this.binding.size;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.size");
        return textView;
    }

    @Override
    public final TextView titleView() {
        TextView textView = this.binding.title;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.title");
        return textView;
    }
}
