/*
 * Handles the grant button in one of two ways, depending on a shared flag read at click time. When
 * the flag is true it opens the app's system settings page. Otherwise it asks the system for the
 * given permissions through ActivityCompat.
 */
package app.permission;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.internal.Intrinsics;

public final class RequestPermissionAction implements PermissionDialogFragment.GrantListener {

    public final FragmentActivity fragment;
    /**
     * This reference is shared with the caller, so a change made after construction still decides
     * the branch taken on the next click.
     */
    public final Ref.BooleanRef state;
    public final String[] permissions;

    public RequestPermissionAction(FragmentActivity fragment, Ref.BooleanRef state, String[] permissions) {
        this.fragment = fragment;
        this.state = state;
        this.permissions = permissions;
    }


    @Override
    public void onGrantClicked() {
        try {
            if (this.state.element) {
                Activity activity = this.fragment;
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                Application application = activity.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "activity.application");
                Uri fromParts = Uri.fromParts("package", application.getPackageName(), null);
                Intrinsics.checkNotNullExpressionValue(fromParts, "Uri.fromParts(\n         \u2026       null\n            )");
                intent.setData(fromParts);
                activity.startActivity(intent);
            } else {
                // Request code 120 identifies this request when the result comes back to the
                // activity's onRequestPermissionsResult.
                androidx.core.app.ActivityCompat.requestPermissions(this.fragment, this.permissions, 120);
            }
        } catch (Exception e) {
        }

    }
}
