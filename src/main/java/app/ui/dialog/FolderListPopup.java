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
     * Pairs the row inflater below with FolderItemBinder. Each folder in the list becomes one row.
     */
    public final BindingAdapter<FolderInfo, FolderListDialogBinding> adapter;
    public final af.l_2<FolderInfo, re.j_2> onFolderSelected;
    /**
     * Null until a window is assigned, so clicks dismiss only when it is set.
     */
    public PopupWindow popupWindow;

    public FolderListPopup(List<FolderInfo> folders, af.l_2<? super FolderInfo, re.j_2> onFolderSelected) {
        this.folders = folders;
        // This unchecked cast holds because the callback is only invoked with FolderInfo values.
        this.onFolderSelected = (af.l_2<FolderInfo, re.j_2>) onFolderSelected;

        final class FolderItemBinder extends bf.j_2 implements af.q_2 {
            public FolderItemBinder() {
                super(3);
            }

            @Override
            public Object f(Object binding, Object folderItem, Object position) {
                FolderListDialogBinding itemBinding = (FolderListDialogBinding) binding;
                FolderInfo folder = (FolderInfo) folderItem;
                i8.m_2.f(itemBinding, "itemBinding");
                i8.m_2.f(folder, "item");

                // Set title
                TextView titleView = itemBinding.title;
                i8.m_2.e(titleView, "itemBinding.title");
                titleView.setText(folder.title);

                // Set description
                TextView descriptionView = itemBinding.description;
                i8.m_2.e(descriptionView, "itemBinding.description");
                descriptionView.setText(folder.description);

                // Set folder icon
                RoundedImageView iconView = itemBinding.icon;
                i8.m_2.e(iconView, "itemBinding.icon");
                i8.m_2.o(iconView, folder.thumbnail, null, null, 6);

                // Set item count
                TextView countView = itemBinding.count;
                i8.m_2.e(countView, "itemBinding.count");
                // The count is turned into text first, so a count of 12 is displayed as "12" and
                // is not resolved as a string resource id.
                countView.setText(String.valueOf(folder.count));

                // Set click listener
                itemBinding.root.setOnClickListener(new FolderItemClickListener(FolderListPopup.this, folder));

                return re.j_2.a;
            }
        }

        adapter = new BindingAdapter<>(FolderItemInflater.INSTANCE, new FolderItemBinder());
    }

    /**
     * Inflater for FolderListDialogBinding
     */
    public static final class FolderItemInflater extends bf.i implements af.q_2 {
        public static final FolderItemInflater INSTANCE = new FolderItemInflater();

        public FolderItemInflater() {
            super(3, FolderListDialogBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lvideoeditor/compressor/video/databinding/FolderListDialogBinding;", 0);
        }

        @Override
        public final Object f(Object p1, Object p2, Object p3) {
            LayoutInflater layoutInflater = (LayoutInflater) p1;
            ViewGroup layoutContainer = (ViewGroup) p2;
            boolean attachToParent = ((Boolean) p3).booleanValue();
            i8.m_2.f(layoutInflater, "p1");
            // Inflated detached and added to the container only when attachToParent is true, which
            // avoids a double attach.
            View inflatedView = layoutInflater.inflate(R.layout.folder_list_dialog, layoutContainer, false);
            if (attachToParent) {
                layoutContainer.addView(inflatedView);
            }

            // missingViewId follows the lookup order of count, description, icon and title. If
            // count and description are found but icon is not, the message names icon.
            int missingViewId = R.id.count;
            TextView countView = (TextView) bf.e_2.c(inflatedView, R.id.count);

            if (countView != null) {
                missingViewId = R.id.description;
                TextView descriptionView = (TextView) bf.e_2.c(inflatedView, R.id.description);

                if (descriptionView != null) {
                    missingViewId = R.id.icon;
                    RoundedImageView iconView = (RoundedImageView) bf.e_2.c(inflatedView, R.id.icon);

                    if (iconView != null) {
                        missingViewId = R.id.title;
                        TextView titleView = (TextView) bf.e_2.c(inflatedView, R.id.title);

                        if (titleView != null) {
                            // The root cast assumes the layout's top element is a LinearLayout.
                            return new FolderListDialogBinding((LinearLayout) inflatedView, countView, descriptionView, iconView, titleView);
                        }
                    }
                }
            }

            String resourceName = inflatedView.getResources().getResourceName(missingViewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
