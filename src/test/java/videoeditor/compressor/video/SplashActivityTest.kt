/*
 * Robolectric tests of how SplashActivity routes. A deep_link extra opens that link as a browsable
 * VIEW intent and finishes. On a first run, window focus leads to the onboarding pager; picking a
 * style stores it, clears is_first_run and starts MainActivity. Later runs go straight to
 * MainActivity without adding any fragment.
 */
package videoeditor.compressor.video

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.onboarding.OnBoardingFragment
import app.sharing.AppPreferences
import devs.noise_reducer.audio_video.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.waitFor
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * By default the intent has no extras, so routing depends only on the stored first-run flag.
     */
    private fun start(intent: Intent = Intent(app, SplashActivity::class.java)): ActivityController<SplashActivity> =
        Robolectric.buildActivity(SplashActivity::class.java, intent).setup()

    @Test
    fun deepLinkExtraOpensTheLinkAndFinishes() {
        // The link is handled during setup alone, without window focus.
        val controller = start(Intent(app, SplashActivity::class.java).putExtra("deep_link", "https://example.com/offer"))
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse("https://example.com/offer"), opened.data)
        assertTrue(opened.hasCategory(Intent.CATEGORY_BROWSABLE))
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun firstRunShowsOnboardingAndCompletingItStoresTheChoice() {
        val controller = start()
        val activity = controller.get()
        // The version label shows the version name followed by the version code in brackets.
        assertEquals("V:1.1.0(35)", activity.findViewById<TextView>(R.id.versionTxt)!!.text.toString())
        assertEquals(activity.getString(R.string.app_name), activity.findViewById<TextView>(R.id.appname)!!.text.toString())
        controller.windowFocusChanged(true) // as the host does; the splash then waits on IO
        waitFor {
            activity.supportFragmentManager.findFragmentById(R.id.frameContainer) is OnBoardingFragment
        }
        // Lets the pager settle before its continue button is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<TextView>(R.id.continueBtn)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Continue moves the pager from page 0 to page 1 without leaving the splash.
        assertEquals(1, activity.findViewById<ViewPager2>(R.id.viewPager2)!!.currentItem)
        assertTrue(shadowOf(app).nextStartedActivity == null)

        activity.findViewById<TextView>(R.id.styleHome)!!.performClick()
        val prefs = AppPreferences.preferences
        assertFalse(prefs.getBoolean("is_first_run", true))
        // Style 0 is the value that makes MainActivity open HomeFragment.
        assertEquals(0, prefs.getInt("type.home.screen", -1))
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun laterRunsGoOnToMainActivity() {
        AppPreferences.preferences.edit().putBoolean("is_first_run", false).commit()
        val controller = start()
        var next: Intent? = null
        controller.windowFocusChanged(true)
        waitFor {
            // nextStartedActivity takes the intent off the queue, so a found intent is kept rather
            // than replaced by null on a later poll.
            next = next ?: shadowOf(app).nextStartedActivity
            next != null
        }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertTrue(controller.get().isFinishing)
        // A later run never adds the onboarding fragment.
        assertTrue(controller.get().supportFragmentManager.fragments.isEmpty())
    }
}
