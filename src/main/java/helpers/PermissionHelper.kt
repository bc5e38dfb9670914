package helpers

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** Asks for runtime permissions and runs a block once all of them are granted. */
object PermissionHelper {
    private const val REQUEST_CODE = 121
    private var requests = 0

    @JvmStatic
    fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Runs [onGranted] now when [permissions] are all granted; else asks for the missing ones and
     * runs it when the answer grants them all. A refusal runs nothing. [flag] is the callers' third
     * argument; this helper does not read it.
     */
    @JvmStatic
    fun requestAll(activity: Activity, permissions: Array<String>, flag: Boolean, onGranted: () -> Unit) {
        val missing = permissions.filterNot { isGranted(activity, it) }.toTypedArray()
        if (missing.isEmpty()) {
            onGranted()
            return
        }
        if (activity !is ComponentActivity) {
            ActivityCompat.requestPermissions(activity, missing, REQUEST_CODE)
            return
        }
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            "permissions#" + requests++, ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            if (result.isNotEmpty() && result.values.all { it }) onGranted()
        }
        launcher.launch(missing)
    }
}
