/*
 * Shows a themed dialog that lists permission entries and offers grant and deny buttons.
 * newInstance stores the entries in the fragment's arguments. onViewCreated reads them back, gives
 * them to a PermissionAdapter and wires the buttons. Each button dismisses the dialog. Grant then
 * calls listener, which is one of the GrantListener implementations that either requests
 * permissions or opens settings.
 */
package app.permission;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import devs.noise_reducer.audio_video.R;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Dialog that lists the permissions given to newInstance; both buttons dismiss it, and only grant
 * also notifies listener.
 */
public final class PermissionDialogFragment extends DialogFragment {

    /**
     * May be null; grant then only dismisses.
     */
    public PermissionDialogFragment.GrantListener listener;


    /**
     * Serializable so that a list of these entries can travel in the dialog's argument Bundle.
     */
    public static final class PermissionData implements Serializable {
        public final int icon;
        public final String title;
        public final String description;
        public final String permissionName;
        public final boolean isGranted;

        /**
         * defaults is a bit mask of defaulted arguments: bit 8 replaces permissionName with an empty
         * string and bit 16 forces isGranted to true. For example defaults = 24 ignores both
         * permissionName and isGranted.
         */
        public PermissionData(int icon, String title, String description, String permissionName, boolean isGranted, int defaults) {
            String name;
            if ((defaults & 8) != 0) {
                name = "";
            } else {
                name = permissionName;
            }
            // Throws if permissionName is null while bit 8 of defaults is clear. A null name is
            // only accepted when that bit replaces it.
            Intrinsics.checkNotNullParameter(name, "permisionName");
            boolean granted = (defaults & 16) != 0 ? true : isGranted;
            this.icon = icon;
            this.title = title;
            this.description = description;
            this.permissionName = name;
            this.isGranted = granted;
        }

        @Override
        public boolean equals(Object obj) {
            // Two entries are equal when all five fields match. Intrinsics.areEqual compares the
            // strings in a null-safe way.
            if (this != obj) {
                if (obj instanceof PermissionData) {
                    PermissionData permissionData = (PermissionData) obj;
                    if (this.icon != permissionData.icon || !Intrinsics.areEqual(this.title, permissionData.title) || !Intrinsics.areEqual(this.description, permissionData.description) || !Intrinsics.areEqual(this.permissionName, permissionData.permissionName) || this.isGranted != permissionData.isGranted) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the fields with a multiplier of 31, and a null string contributes 0. For
            // example, icon 1 with all strings null and isGranted true gives 31, 961, 29791 and
            // 923521, then 923521 + 1 = 923522.
            int hashCode = Integer.hashCode(this.icon) * 31;
            String str = this.title;
            int i = 0;
            int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;

            String str2 = this.description;
            int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
            String str3 = this.permissionName;

            int hashCode4 = (hashCode3 + (str3 != null ? str3.hashCode() : i)) * 31;
            int granted = this.isGranted ? 1 : 0;
            return hashCode4 + granted;
        }

        @Override
        public String toString() {
            // Produces the form PermissionData(icon=…, title=…, description=…, permisionName=…,
            // isGranted=…), with the label spelled as written.
            StringBuilder builder = new StringBuilder("PermissionData(icon=");
            builder.append(this.icon);
            builder.append(", title=");
            builder.append(this.title);
            builder.append(", description=");
            builder.append(this.description);
            builder.append(", permisionName=");
            builder.append(this.permissionName);
            builder.append(", isGranted=");
            builder.append(this.isGranted);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * onViewCreated reads the "permissions" argument back only as an ArrayList; any other type shows an empty
     * list.
     */
    public static final PermissionDialogFragment newInstance(Iterable permissions) {
        PermissionDialogFragment fragment = new PermissionDialogFragment();
        // bundleOf throws IllegalArgumentException if the Iterable is neither Serializable nor
        // another type a Bundle can hold.
        fragment.setArguments(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("permissions", permissions)));

        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // ColorDrawable(0) is fully transparent, so only the layout's own background shows around
        // the dialog content.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }

        // As in the adapter, id tracks the view being looked up so that the exception names the
        // first one missing.
        int id = R.id.deny;
        TextView denyButton = (TextView) ViewBindings.findChildViewById(view, R.id.deny);
        if (denyButton != null) {
            id = R.id.grant;
            TextView grantButton = (TextView) ViewBindings.findChildViewById(view, R.id.grant);
            if (grantButton != null) {
                id = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                if (recyclerView != null) {
                    // The layout root is expected to be a LinearLayout
                    LinearLayout root = (LinearLayout) view;
                    Bundle arguments = getArguments();
                    List list;
                    if (arguments != null) {
                        Serializable serializable = arguments.getSerializable("permissions");
                        // A missing, null or non-ArrayList argument falls back to an empty list.
                        list = (ArrayList) (!(serializable instanceof ArrayList) ? null : serializable);
                        if (list == null) {
                            list = CollectionsKt.emptyList();
                        }
                    } else {
                        list = CollectionsKt.emptyList();
                    }
                    // The adapter receives the argument list itself, or an empty list, and shows
                    // it as is.
                    PermissionAdapter permissionsAdapter = new PermissionAdapter(list);

                    recyclerView.setAdapter(permissionsAdapter);
                    grantButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            // dismiss runs before the listener is notified, with the same arguments as
                            // the deny button.
                            PermissionDialogFragment.this.dismiss();
                            // listener is read at click time, so it can be assigned after the
                            // dialog is shown, as long as that happens before the click.
                            GrantListener listener = PermissionDialogFragment.this.listener;
                            if (listener != null) {
                                listener.onGrantClicked();
                            }
                        }
                    });
                    denyButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            PermissionDialogFragment.this.dismiss();
                        }
                    });
                    // Returning here skips the missing-view exception below, which is reached only
                    // when one of the three lookups fails.
                    return;
                }
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        StringBuilder builder = new StringBuilder("Missing required view with ID: ");
        builder.append(resourceName);
        throw new NullPointerException(builder.toString());
    }

    public PermissionDialogFragment() {
        // Passing the layout id lets DialogFragment inflate dialog_permission itself, and that
        // inflated view is what onViewCreated receives.
        super(R.layout.dialog_permission);
    }

    @Override
    public void onStart() {
        // Only defers to DialogFragment, with no extra setup.
        super.onStart();
    }

    @Override
    public int getTheme() {
        // DialogFragment uses this style when it creates the dialog, so it controls the dialog's
        // window appearance.
        return R.style.StylePermissionDialog;
    }


    /**
     * Called only from the grant button, after dismiss.
     */
    public interface GrantListener {
        void onGrantClicked();
    }
}
