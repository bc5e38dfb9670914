/*
 * Robolectric test of the permission flow that starts at PermissionHelper.requestAll. The flow is
 * expected to show a dialog tagged permission_dialog listing the permissions, whose grant button
 * closes it and makes the system request. The callback should run only after the permission is
 * held, and at once with no dialog when it already is.
 */
package app.permission

import android.Manifest
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import devs.noise_reducer.audio_video.R
import helpers.PermissionHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.PickerHostActivity

@RunWith(RobolectricTestRunner::class)
class PermissionDialogFragmentTest {
    @Test
    fun grantAsksTheSystemAndRunsTheCallbackOnceGranted() {
        val controller = Robolectric.buildActivity(PickerHostActivity::class.java).setup()
        val activity = controller.get()
        // Counts how many times the callback has run.
        var granted = 0
        PermissionHelper.requestAll(activity, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), true) { granted++ }
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("permission_dialog") as PermissionDialogFragment
        val view = dialog.requireView()
        val rows = view.findViewById<RecyclerView>(R.id.recyclerView)!!.also { it.measure(0, 0); it.layout(0, 0, 500, 500) }
        assertEquals("Storage", rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.title)!!.text)

        // Grant must send the system request with code 120 for exactly the asked permission and
        // remove the dialog, while the callback has not run yet.
        view.findViewById<TextView>(R.id.grant)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(120, request.requestCode)
        assertEquals(listOf(Manifest.permission.READ_EXTERNAL_STORAGE), request.requestedPermissions.toList())
        assertNull(activity.supportFragmentManager.findFragmentByTag("permission_dialog"))
        assertEquals(0, granted)

        // the system prompt pauses the activity; the answer arrives as it resumes
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // The shadow grants the permission first; pausing and resuming then stand in for returning
        // from the system prompt, so the callback runs once.
        controller.pause().resume()
        assertEquals(1, granted)
        // already granted: no dialog, the callback runs at once
        PermissionHelper.requestAll(activity, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), true) { granted++ }
        assertEquals(2, granted)
        assertFalse(activity.supportFragmentManager.fragments.any { it is PermissionDialogFragment })
        assertTrue(PermissionHelper.isGranted(activity, Manifest.permission.READ_EXTERNAL_STORAGE))
    }
}
