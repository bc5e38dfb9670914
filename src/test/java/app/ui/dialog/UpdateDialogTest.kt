/*
 * Starts SplashActivity with a remote minimum app version of 36 placed directly into the remote
 * config's activated cache, and checks that an UpdateDialog is shown and no further activity is
 * started. The cached snapshot is cleared in finally, so later tests see no activated values.
 */
package app.ui.dialog

import app.sharing.AppPreferences
import app.ui.RemoteConfigValues
import configdata.ConfigSnapshot
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.waitFor
import videoeditor.compressor.video.SplashActivity
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class UpdateDialogTest {
    @Test
    fun splashShowsTheUpdateDialogWhenTheRemoteMinimumVersionIsAbove35() {
        val activated = RemoteConfigValues.remoteConfig.activatedConfigsCache
        activated.put(ConfigSnapshot(JSONObject().put("min_app_version", "36"), Date(), JSONArray(), JSONObject()))
        try {
            // commit writes is_first_run synchronously, before the activity starts.
            AppPreferences.preferences.edit().putBoolean("is_first_run", false).commit()
            val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
            controller.windowFocusChanged(true)
            val fragments = controller.get().supportFragmentManager
            // The dialog can be added after posted work has run, so waitFor runs the looper until
            // the tag appears, for up to ten seconds by default.
            waitFor { fragments.findFragmentByTag("APPUPDATEDIALOG") != null }
            assertTrue(fragments.findFragmentByTag("APPUPDATEDIALOG") is UpdateDialog)
            // Not sent on to the main screen.
            assertTrue(shadowOf(controller.get().application).nextStartedActivity == null)
        } finally {
            activated.clear()
        }
    }
}
