/*
 * View holder for the grid layout. It wraps a MediaCardBinding and gives the card's duration text,
 * image and size text to the shared binding code in MediaItemAdapter. Each accessor checks that
 * its view is non-null before returning it. The card has no title view, so titleView returns null
 * and the adapter leaves the title unset.
 */
package app.home;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.MediaCardBinding;

import devs.core.views.RoundedImageView;

import kotlin.jvm.internal.Intrinsics;

public final class GridViewHolder extends MediaViewHolder {
    public final MediaCardBinding binding;

    public GridViewHolder(MediaCardBinding mediaCardBinding) {
        super(rootOf(mediaCardBinding));
        this.binding = mediaCardBinding;
    }

    // The root is checked before it is handed to the superclass.
    private static ConstraintLayout rootOf(MediaCardBinding mediaCardBinding) {
        ConstraintLayout root = mediaCardBinding.root;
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
        // The RoundedImageView is returned as a plain ImageView, so the adapter loads thumbnails
        // into it like any other image view.
        RoundedImageView roundedImageView = this.binding.image;
        Intrinsics.checkNotNullExpressionValue(roundedImageView, "binding.image");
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
        return null;
    }
}
