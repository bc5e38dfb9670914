package permission

import android.Manifest
import androidx.fragment.app.Fragment
import helpers.PermissionHelper

/** Asks for storage access through [PermissionHelper]; [onGranted] runs once it is granted. */
fun askStoragePermission(fragment: Fragment, onGranted: () -> Unit) =
    PermissionHelper.requestAll(fragment.requireActivity(), arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), true, onGranted)
