package app.permission;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import app.util.l_2;

import i8.m_2;

public final class RequestPermissionAction implements PermissionDialogFragment.GrantListener {

    public final FragmentActivity fragment;
    public final l_2 state;
    public final String[] permissions;

    public RequestPermissionAction(FragmentActivity fragment, l_2 state, String[] permissions) {
        this.fragment = fragment;
        this.state = state;
        this.permissions = permissions;
    }


    @Override
    public void onGrantClicked() {
        try {
            // When state.v is set, the app's details settings screen opens instead of a new
            // permission request.
            if (this.state.v) {
                Activity activity = this.fragment;
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                Application application = activity.getApplication();
                m_2.e(application, "activity.application");
                // The package URI makes the settings screen show this app's own details.
                Uri fromParts = Uri.fromParts("package", application.getPackageName(), null);
                m_2.e(fromParts, "Uri.fromParts(\n         \u2026       null\n            )");
                intent.setData(fromParts);
                activity.startActivity(intent);
            } else {
                // 120 is passed as the request code together with the stored permissions.
                e1.a_2.c(this.fragment, this.permissions, 120);
            }
        } catch (Exception e) {
        }

    }
}
