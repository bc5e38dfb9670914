/*
 * Listens for the permission dialog's grant button and opens the system app-details settings
 * screen for this app, addressed by a package: URI built from the application's package name.
 */
package app.permission;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OpenSettingsAction implements PermissionDialogFragment.GrantListener {
    public final FragmentActivity fragment;

    public OpenSettingsAction(FragmentActivity fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onGrantClicked() {
        // Any exception from building or starting the intent is caught and ignored, so a device
        // without a matching settings screen produces no visible result.
        try {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            Application application = this.fragment.getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "application");
            Uri fromParts = Uri.fromParts("package", application.getPackageName(), null);
            Intrinsics.checkNotNullExpressionValue(fromParts, "Uri.fromParts(\n         …                        )");
            intent.setData(fromParts);
            this.fragment.startActivity(intent);
        } catch (Exception e) {
        }

    }
}
