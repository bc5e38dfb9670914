/*
 * Holds sort options and a BindingAdapter: SortItemInflater builds item_sort_option rows and the
 * local binder fills in title, description and icon. Each bound row gets a SortItemClickListener
 * that reports the item's payload through onItemSelected. selectMode routes to GridModeAction or
 * ListModeAction, which report true or false through onModeSelected. Every path then dismisses
 * popupWindow, the mutable field that all these listeners read and check for null.
 */
package app.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import adapter.BindingAdapter;
import app.ui.binding.ItemSortOptionBinding;
import converter.DropDownMenuData;
import devs.noise_reducer.audio_video.R;
import java.util.List;

/**
 * Popup listing sort options. Choosing a row reports that row's payload, and the grid and
 * list actions report true or false.
 */
public final class SortPopup<T> {

    public final List<DropDownMenuData<T>> items;

    /**
     * Receives the bare payloads of type T, not the DropDownMenuData wrappers.
     */
    public final kotlin.jvm.functions.Function1<T, kotlin.Unit> onItemSelected;
    public final BindingAdapter<DropDownMenuData<T>, ItemSortOptionBinding> adapter;
    public final kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> onModeSelected;
    /**
     * The constructor does not assign this; while it is null, selections are still reported and
     * only the dismiss is skipped.
     */
    public PopupWindow popupWindow;

    /** Picks the grid (true) or the list (false) and closes the popup. */
    public void selectMode(boolean grid) {
        (grid ? new GridModeAction(this) : new ListModeAction(this)).invoke();
    }

    public SortPopup(List<DropDownMenuData<T>> items, kotlin.jvm.functions.Function1<? super T, kotlin.Unit> onItemSelected, kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> onModeSelected) {
        this.items = items;
        // Both casts narrow functions that take a supertype, and such functions accept the T
        // payloads and Booleans this popup passes them.
        this.onItemSelected = (kotlin.jvm.functions.Function1<T, kotlin.Unit>) onItemSelected;
        this.onModeSelected = (kotlin.jvm.functions.Function1<Boolean, kotlin.Unit>) onModeSelected;

        final class SortItemBinder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
            public SortItemBinder() {
                super(3);
            }

            @Override
            public Object invoke(Object binding, Object menuItem, Object position) {
                ItemSortOptionBinding itemBinding = (ItemSortOptionBinding) binding;
                DropDownMenuData item = (DropDownMenuData) menuItem;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
                TextView titleView = itemBinding.title;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(titleView, "itemBinding.title");
                titleView.setText(item.title);
                TextView descriptionView = itemBinding.description;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(descriptionView, "itemBinding.description");
                descriptionView.setText(item.description);
                // setImageResource reads item.icon as a drawable resource id.
                itemBinding.icon.setImageResource(item.icon);
                // Each bind replaces the listener, so a recycled row reports the item it is
                // currently bound to.
                itemBinding.root.setOnClickListener(new SortItemClickListener(SortPopup.this, item));
                return kotlin.Unit.INSTANCE;
            }
        }

        adapter = new BindingAdapter<>(SortItemInflater.INSTANCE, new SortItemBinder());
    }

    public static final class SortItemInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function3 {
        /**
         * Stateless singleton that every SortPopup adapter shares.
         */
        public static final SortItemInflater INSTANCE = new SortItemInflater();

        public SortItemInflater() {
            super(3, ItemSortOptionBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lvideoeditor/compressor/video/databinding/ItemSortOptionBinding;", 0);
        }

        @Override
        public final Object invoke(Object p1, Object p2, Object p3) {
            LayoutInflater layoutInflater = (LayoutInflater) p1;
            ViewGroup layoutContainer = (ViewGroup) p2;
            boolean attachToParent = ((Boolean) p3).booleanValue();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "p1");
            // Inflating unattached and then adding the view keeps the returned view as the row
            // root, which the binding casts to RelativeLayout.
            View inflatedView = layoutInflater.inflate(R.layout.item_sort_option, layoutContainer, false);
            if (attachToParent) {
                layoutContainer.addView(inflatedView);
            }

            // missingViewId follows the lookup order description, icon, title, so the exception
            // names the first child that is absent.
            int missingViewId = R.id.description;
            TextView descriptionView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflatedView, R.id.description);

            if (descriptionView != null) {
                missingViewId = R.id.icon;
                ImageView iconView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflatedView, R.id.icon);

                if (iconView != null) {
                    missingViewId = R.id.title;
                    TextView titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflatedView, R.id.title);

                    if (titleView != null) {
                        // A root that is not a RelativeLayout fails here with ClassCastException.
                        return new ItemSortOptionBinding((RelativeLayout) inflatedView, descriptionView, iconView, titleView);
                    }
                }
            }

            // Reached only when a lookup returns null; the resource name makes the failing id
            // readable.
            String resourceName = inflatedView.getResources().getResourceName(missingViewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
