/*
 * Robolectric tests that drive the home screen fragment inside a host activity that records each
 * screen it is asked to show instead of showing it. Every test starts with open, which can grant
 * storage and recording permissions, fills a fake media store with three audio rows, runs
 * AppComponent.of and attaches a HomeFragment limited to two items. The tests then click cards,
 * list rows and drawer entries. They check the recorded fragments, the intents the application
 * started and the values written to AppPreferences. The main looper is idled after clicks whose
 * effect is posted rather than run at once.
 */
package app.home

import android.Manifest
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.audio.recorder.AudioRecorderFragment
import app.filebrowser.OutputFragment
import app.noise.ui.NoiseReducerFragment
import app.settings.SettingsFragment
import app.sharing.AppPreferences
import app.ui.ProgressDialogController
import com.calverix.mediaplayer.PlayerActivity
import com.google.android.material.navigation.NavigationView
import devs.noise_reducer.audio_video.R
import di.AppComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.HostActivity
import testing.mediaRow
import testing.mediaStore
import testing.waitFor
import java.io.File

/** A host like MainActivity: it records the screens it is asked to show. */
class HomeHostActivity : HostActivity(), ProgressDialogController {
    /**
     * Each fragment passed to showProgress is appended in call order, so tests can check both how
     * many screens were requested and which came first. The show flag is ignored.
     */
    val shown = ArrayList<Fragment>()

    override fun showProgress(fragment: Fragment, show: Boolean) {
        shown += fragment
    }

    /**
     * Does nothing, so a fragment added to shown is never removed during a test.
     */
    override fun dismiss() {}
}

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    /**
     * The Robolectric application, whose shadow grants permissions and reports the activities
     * started from any screen.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * With granted false no permission is given, which is how the hidden-card test is set up. The
     * permissions and media rows are set up before the activity and fragment exist, so the
     * fragment sees them when it starts.
     */
    private fun open(granted: Boolean = true): Pair<HomeHostActivity, HomeFragment> {
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
        // The added times 1000, 3000 and 2000 are out of order. A newest-first list with a limit
        // of 2 must show newest.mp3, then middle.mp3, and leave out old.mp3.
        mediaStore(*listOf("old.mp3" to 1000L, "newest.mp3" to 3000L, "middle.mp3" to 2000L)
            .map { (name, added) -> mediaRow(name, added, "Music/Noise Reduction/", "audio/mpeg") }.toTypedArray())
        AppComponent.of(app)
        val activity = Robolectric.buildActivity(HomeHostActivity::class.java).setup().get()
        // As MainActivity passes it, with a smaller count.
        val fragment = HomeFragment().apply { arguments = Bundle().apply { putSerializable("max_file_to_show", 2) } }
        // commitNow attaches the fragment synchronously, so its views can be found as soon as open
        // returns.
        activity.supportFragmentManager.beginTransaction().add(R.id.main, fragment).commitNow()
        return activity to fragment
    }

    @Test
    fun cardsOpenTheirScreens() {
        val (activity, _) = open()
        // The cards are clicked in this order, so shown[0] to shown[3] belong to the denoise,
        // record, output and all-outputs cards.
        for (id in listOf(R.id.denoiseBtn, R.id.recordBtn, R.id.outputBtn, R.id.allOutputBtn)) {
            activity.findViewById<View>(id)!!.performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
        val shown = activity.shown
        assertEquals(4, shown.size)
        assertTrue(shown[0] is NoiseReducerFragment)
        // The recorder screen is expected to receive back_nav_enable set to true in its arguments.
        assertTrue(shown[1] is AudioRecorderFragment && shown[1].requireArguments().getBoolean("back_nav_enable"))
        assertTrue(shown[2] is OutputFragment && shown[3] is OutputFragment)
    }

    @Test
    fun latestOutputsAreListedNewestFirstUpToTheCountTapOpensTheReducerLongPressPlays() {
        val (activity, _) = open()
        val list = activity.findViewById<RecyclerView>(R.id.outputsList)!!
        // The list fills asynchronously, so this polls until two rows are bound, which is the
        // limit passed in open.
        waitFor { list.childCount == 2 }
        assertTrue(activity.findViewById<View>(R.id.outputCard)!!.visibility == View.VISIBLE)
        val first = list.getChildAt(0)
        assertEquals("newest.mp3", first.findViewById<android.widget.TextView>(R.id.title)!!.text.toString())
        // A tap must request exactly one screen, the noise reducer. A long press instead starts
        // the player activity with the row's title in extra.title.
        first.performClick()
        assertTrue(activity.shown.single() is NoiseReducerFragment)
        first.performLongClick()
        val play = shadowOf(app).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, play.component!!.className)
        assertEquals("newest.mp3", play.getStringExtra("extra.title"))
    }

    @Test
    fun outputCardHiddenWithoutStoragePermission() {
        val (activity, _) = open(granted = false)
        // No wait is needed: without permission the card is expected to be GONE right after the
        // fragment is attached.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.outputCard)!!.visibility)
    }

    @Test
    fun drawerOpensSettingsWhereSwitchCacheAndHomeStyleWork() {
        val (activity, home) = open()
        // performIdentifierAction runs the drawer item as if it were tapped. Settings open in the
        // home fragment's own child container, not through the host's shown list.
        activity.findViewById<NavigationView>(R.id.navView)!!.menu.performIdentifierAction(R.id.nav_settings, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(home.childFragmentManager.findFragmentById(R.id.containerView) is SettingsFragment)

        // The tutorial switch is expected to store is_first_run as false.
        activity.findViewById<View>(R.id.switch_tutorial)!!.performClick()
        assertFalse(AppPreferences.preferences.getBoolean("is_first_run", true))
        // A file is placed in the cache directory so the clear-cache button has something to
        // delete.
        val cached = File(app.cacheDir, "left.tmp").apply { writeText("x") }
        activity.findViewById<View>(R.id.clearCacheBtn)!!.performClick()
        assertFalse(cached.exists())
        activity.findViewById<View>(R.id.rate_us_row)!!.performClick()
        assertEquals("market://details?id=devs.noise_reducer.audio_video", shadowOf(app).nextStartedActivity.dataString)
        activity.findViewById<View>(R.id.contact_us_row)!!.performClick()
        assertEquals("mailto", shadowOf(app).nextStartedActivity.data!!.scheme)
        // Back must remove the settings fragment from the child container. Settings are then
        // opened again to test the home style choice.
        activity.findViewById<View>(R.id.back_btn)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(home.childFragmentManager.findFragmentById(R.id.containerView) == null)

        activity.findViewById<NavigationView>(R.id.navView)!!.menu.performIdentifierAction(R.id.nav_settings, 0)
        shadowOf(Looper.getMainLooper()).idle()

        // The style row opens a choice. Picking styleMenu must save type.home.screen as 1, finish
        // this activity and start the same host class again.
        activity.findViewById<View>(R.id.homeScreenStyle)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.styleMenu)!!.performClick()
        assertEquals(1, AppPreferences.preferences.getInt("type.home.screen", -1))
        assertTrue(activity.isFinishing)
        assertEquals(HomeHostActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
