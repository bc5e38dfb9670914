/*
 * Holds a folder list and a BindingAdapter that turns each FolderInfo into a folder_list_dialog
 * row showing title, description, thumbnail and item count. FolderItemInflater creates each row's
 * binding and checks its four child views. The local binder fills the binding and attaches a
 * FolderItemClickListener. A click reports the folder through onFolderSelected and then dismisses
 * popupWindow, the one piece of state the listeners share with this class.
 */
package app.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import adapter.BindingAdapter;
import app.ui.binding.FolderListDialogBinding;
import devs.core.views.RoundedImageView;
import devs.noise_reducer.audio_video.R;
import folder.FolderInfo;
import java.util.List;

/**
 * Popup for selecting a folder.
 * Displays a list of folders with icons, descriptions, and item counts.
 */
public final class FolderListPopup {
    public final List<FolderInfo> folders;

    /**
     * Built at the end of the constructor, so each popup gets its own adapter and binder but
     * reuses the one inflater singleton.
     */
    public final BindingAdapter<FolderInfo, FolderListDialogBinding> adapter;
    /**
     * The cast narrows a Function1 of a FolderInfo supertype, and such a function accepts any
     * FolderInfo passed to it.
     */
    public final kotlin.jvm.functions.Function1<FolderInfo, kotlin.Unit> onFolderSelected;
    /**
     * The constructor leaves this null; FolderItemClickListener dismisses it only when it is
     * non-null.
     */
    public PopupWindow popupWindow;

    public FolderListPopup(List<FolderInfo> folders, kotlin.jvm.functions.Function1<? super FolderInfo, kotlin.Unit> onFolderSelected) {
        this.folders = folders;
        this.onFolderSelected = (kotlin.jvm.functions.Function1<FolderInfo, kotlin.Unit>) onFolderSelected;

        // The adapter calls this binder with the row binding, the FolderInfo and the position; the
        // position is not used.
        final class FolderItemBinder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
            public FolderItemBinder() {
                super(3);
            }

            @Override
            public Object invoke(Object binding, Object folderItem, Object position) {
                FolderListDialogBinding itemBinding = (FolderListDialogBinding) binding;
                FolderInfo folder = (FolderInfo) folderItem;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(folder, "item");

                // Set title
                TextView titleView = itemBinding.title;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(titleView, "itemBinding.title");
                titleView.setText(folder.title);

                // Set description
                TextView descriptionView = itemBinding.description;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(descriptionView, "itemBinding.description");
                descriptionView.setText(folder.description);

                // Set folder icon
                RoundedImageView iconView = itemBinding.icon;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(iconView, "itemBinding.icon");
                // The thumbnail is loaded into the icon through extensions.ImageLoading, with both
                // extra arguments left null.
                extensions.ImageLoading.loadImage(iconView, folder.thumbnail, null, null);

                // Set item count
                TextView countView = itemBinding.count;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(countView, "itemBinding.count");
                // String.valueOf shows the number itself, so 12 becomes "12"; an int passed
                // straight to setText would be looked up as a string resource id.
                countView.setText(String.valueOf(folder.count));

                // Set click listener
                itemBinding.root.setOnClickListener(new FolderItemClickListener(FolderListPopup.this, folder));

                return kotlin.Unit.INSTANCE;
            }
        }

        adapter = new BindingAdapter<>(FolderItemInflater.INSTANCE, new FolderItemBinder());
    }

    /**
     * Inflater for FolderListDialogBinding
     */
    public static final class FolderItemInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function3 {
        /**
         * Stateless singleton that every FolderListPopup adapter shares.
         */
        public static final FolderItemInflater INSTANCE = new FolderItemInflater();

        public FolderItemInflater() {
            super(3, FolderListDialogBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lvideoeditor/compressor/video/databinding/FolderListDialogBinding;", 0);
        }

        @Override
        public final Object invoke(Object p1, Object p2, Object p3) {
            LayoutInflater layoutInflater = (LayoutInflater) p1;
            ViewGroup layoutContainer = (ViewGroup) p2;
            boolean attachToParent = ((Boolean) p3).booleanValue();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "p1");
            // Inflating unattached and then adding the view keeps the returned view as the row
            // root, which the binding casts to LinearLayout.
            View inflatedView = layoutInflater.inflate(R.layout.folder_list_dialog, layoutContainer, false);
            if (attachToParent) {
                layoutContainer.addView(inflatedView);
            }

            // missingViewId holds the id being looked up, so the exception names the first missing
            // child in the order count, description, icon, title.
            int missingViewId = R.id.count;
            TextView countView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflatedView, R.id.count);

            if (countView != null) {
                missingViewId = R.id.description;
                TextView descriptionView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflatedView, R.id.description);

                if (descriptionView != null) {
                    missingViewId = R.id.icon;
                    RoundedImageView iconView = (RoundedImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflatedView, R.id.icon);

                    if (iconView != null) {
                        missingViewId = R.id.title;
                        TextView titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflatedView, R.id.title);

                        if (titleView != null) {
                            // All four children were found; a root that is not a LinearLayout
                            // fails here with ClassCastException.
                            return new FolderListDialogBinding((LinearLayout) inflatedView, countView, descriptionView, iconView, titleView);
                        }
                    }
                }
            }

            // Reached only when a lookup returns null; getResourceName turns the id into a
            // readable name for the message.
            String resourceName = inflatedView.getResources().getResourceName(missingViewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
