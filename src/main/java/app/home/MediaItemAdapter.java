/*
 * RecyclerView adapter for media files. It holds the FileModel list and builds a grid or list
 * holder depending on the owning fragment's gridMode. Each holder is filled with a thumbnail,
 * title, size and duration, plus tap and long-press listeners. Both creating and binding cast the
 * adapter to MediaSelectionFragment.MediaAdapter to reach that fragment, so the adapter must be of
 * that type. The items list is the single source for both getItemCount and the position lookup in
 * binding.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FileItemBinding;
import app.ui.binding.MediaCardBinding;

import devs.core.views.RoundedImageView;
import devs.noise_reducer.audio_video.R;

import helpers.Checks;

import kotlin.jvm.internal.Intrinsics;

import imageloading.LoadOptions;

import java.util.ArrayList;
import java.util.List;

import model.FileModel;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import app.util.AppUtils;

public abstract class MediaItemAdapter extends RecyclerView.Adapter {
    /**
     * Cached on the first onCreateViewHolder call and reused for every later holder.
     */
    public LayoutInflater inflater;
    /**
     * The order of this list is the display order; position in onBindViewHolder indexes it
     * directly.
     */
    public final List<FileModel> items = new ArrayList();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MediaViewHolder holder = (MediaViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        FileModel fileModel = this.items.get(position);
        MediaSelectionFragment.MediaAdapter adapter = (MediaSelectionFragment.MediaAdapter) this;
        Intrinsics.checkNotNullParameter(fileModel, "item");
        // Audio files get a fixed music placeholder image; every other file has its thumbnail
        // loaded from its uri.
        if (fileModel.isAudio()) {
            ImageView imageView = holder.imageView();
            if (imageView != null) {
                Checks.loadResourceImage$default(imageView, R.drawable.music_placeholder_png, null, 2);
            }
        } else {
            ImageView imageView = holder.imageView();
            if (imageView != null) {
                String uri = fileModel.uri;
                Integer placeholder = R.drawable.placeholder;
                LoadOptions options = new LoadOptions();
                // Fades the loaded image in over 300 ms. Because cross-fade is disabled, the
                // placeholder is not faded out at the same time.
                options.transition = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(false).build();
                Checks.loadImage(imageView, uri, placeholder, options);
            }
        }
        // Accessors that return null, such as the grid holder's title, leave that part of the row
        // untouched.
        TextView titleView = holder.titleView();
        if (titleView != null) {
            titleView.setText(fileModel.title);
        }
        TextView sizeView = holder.sizeView();
        if (sizeView != null) {
            sizeView.setText(AppUtils.formatFileSize(fileModel.size));
        }
        TextView durationView = holder.durationView();
        if (durationView != null) {
            durationView.setText(AppUtils.formatDuration(fileModel.duration));
        }
        // New listeners are set on every bind because recycled holders would otherwise still point
        // at the file they showed before.
        holder.clickTarget.setOnLongClickListener(new ItemLongClickListener(adapter, fileModel));
        holder.clickTarget.setOnClickListener(new ItemClickListener(adapter, fileModel));
        // In grid mode, each bind plays a 500 ms scale from zero to full size about the card's
        // centre, so cards grow in as they are bound.
        if (adapter.fragment.gridMode) {
            View view = holder.clickTarget;
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(500);
            view.startAnimation(scaleAnimation);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        MediaViewHolder mediaViewHolder;
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater cachedInflater = this.inflater;
        if (cachedInflater == null) {
            cachedInflater = LayoutInflater.from(viewGroup.getContext());
        }
        LayoutInflater layoutInflater = cachedInflater;
        this.inflater = layoutInflater;
        Intrinsics.checkNotNull(layoutInflater);
        // viewType is not consulted. The layout depends only on gridMode at creation time, so
        // holders created before a mode change keep their old layout.
        if (((MediaSelectionFragment.MediaAdapter) this).fragment.gridMode) {
            View view = layoutInflater.inflate(R.layout.item_home_image_grid, viewGroup, false);
            // missingId tracks the id being looked up, so the exception names the first view the grid
            // layout lacks.
            int missingId = R.id.duration;
            TextView durationText = (TextView) AppUtils.findViewByIdRecursive(view, R.id.duration);
            if (durationText != null) {
                missingId = R.id.image;
                RoundedImageView image = (RoundedImageView) AppUtils.findViewByIdRecursive(view, R.id.image);
                if (image != null) {
                    missingId = R.id.size;
                    TextView sizeText = (TextView) AppUtils.findViewByIdRecursive(view, R.id.size);
                    if (sizeText != null) {
                        MediaCardBinding mediaCardBinding = new MediaCardBinding((ConstraintLayout) view, durationText, image, sizeText);
                        mediaViewHolder = new GridViewHolder(mediaCardBinding);
                        return mediaViewHolder;
                    }
                }
            }
            // Example: if the size view is absent, missingId is R.id.size when the lookups stop,
            // so the exception message names that id's resource.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        FileItemBinding listBinding = FileItemBinding.inflate(layoutInflater, viewGroup, false);
        mediaViewHolder = new ListViewHolder(listBinding);
        return mediaViewHolder;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
