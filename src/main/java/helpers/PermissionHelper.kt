/*
 * Checks which of the asked permissions are missing and records that each was asked. A request
 * object is built that either goes straight to the system or sits behind the explanation dialog. A
 * lifecycle observer waits for the activity to come back from the prompt, then re-checks.
 */
package helpers

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.permission.PermissionDialogFragment
import app.permission.RequestPermissionAction
import devs.noise_reducer.audio_video.R
import kotlin.jvm.internal.Ref

/**
 * The app's one permission request: missing permissions are explained in a
 * [PermissionDialogFragment]; its grant button asks the system (or opens the app's settings once a
 * permission was refused for good), and [onGranted] runs when all are granted.
 */
object PermissionHelper {
    @JvmStatic
    fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    @JvmOverloads
    fun requestAll(activity: FragmentActivity, permissions: Array<String>, showDialog: Boolean = true, onGranted: () -> Unit = {}) {
        // Only permissions not yet granted go on; if none are missing, onGranted runs at once and
        // no dialog or observer is set up.
        val missing = permissions.filterNot { isGranted(activity, it) }.toTypedArray()
        if (missing.isEmpty()) {
            onGranted()
            return
        }
        val asked = activity.getSharedPreferences("permissions", Context.MODE_PRIVATE)
        val openSettings = Ref.BooleanRef()
        // A permission counts as refused for good when it was asked before and the system no
        // longer offers a rationale. For example, a second request for RECORD_AUDIO after "don't
        // ask again" sets this to true.
        openSettings.element = missing.any { asked.getBoolean(it, false) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
        // Marked only after openSettings is computed, so the first request for a permission can
        // never go to the settings screen.
        missing.forEach { asked.edit().putBoolean(it, true).apply() }
        // The system prompt (or the settings screen) pauses the activity; its next resume ends the request.
        activity.lifecycle.addObserver(object : LifecycleEventObserver {
            // Adding an observer to a resumed activity replays ON_RESUME at once. This flag makes
            // only a resume that follows a real pause end the request.
            var paused = false
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_PAUSE) paused = true
                // On destroy the observer is removed, so a request the user never finished does
                // not keep the activity's observer list holding it.
                if (event == Lifecycle.Event.ON_DESTROY) source.lifecycle.removeObserver(this)
                if (event == Lifecycle.Event.ON_RESUME && paused) {
                    source.lifecycle.removeObserver(this)
                    // All the asked permissions are checked, not just the missing ones; if any is
                    // still denied, nothing runs and the request simply ends.
                    if (permissions.all { isGranted(activity, it) }) onGranted()
                }
            }
        })
        val request = RequestPermissionAction(activity, openSettings, missing)
        // With showDialog false, the grant action runs at once without the explanation dialog.
        if (!showDialog) {
            request.onGrantClicked()
            return
        }
        val dialog = PermissionDialogFragment.newInstance(ArrayList(missing.map { permissionData(it) }))
        dialog.listener = request
        dialog.show(activity.supportFragmentManager, "permission_dialog")
    }

    /**
     * Both storage permissions share one row style. Any other permission gets a title from the
     * text after its last dot, so "android.permission.CAMERA" shows as "CAMERA".
     */
    private fun permissionData(permission: String) = when (permission) {
        Manifest.permission.RECORD_AUDIO -> PermissionDialogFragment.PermissionData(
            R.drawable.ic_mic, "Microphone", "To record audio", permission, false, 0)
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE -> PermissionDialogFragment.PermissionData(
            R.drawable.ic_storage, "Storage", "To open your audio and video files and save the results", permission, false, 0)
        else -> PermissionDialogFragment.PermissionData(
            R.drawable.ic_permission, permission.substringAfterLast('.'), "Needed by this feature", permission, false, 0)
    }
}
