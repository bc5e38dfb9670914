package app.util

import androidx.fragment.app.FragmentActivity
import helpers.PermissionHelper

/** Runs [onGranted] once all [permissions] are granted, through the one [PermissionHelper]. */
fun FragmentActivity.withPermissions(permissions: Array<String>, onGranted: () -> Unit) =
    PermissionHelper.requestAll(this, permissions, true, onGranted)
