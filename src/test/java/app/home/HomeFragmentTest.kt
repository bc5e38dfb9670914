package app.home

import android.Manifest
import android.content.ContentValues
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.audio.recorder.AudioRecorderFragment
import app.filebrowser.OutputFragment
import app.filebrowser.OutputsMediaStore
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
import java.io.File
import java.time.Duration

/** A host like MainActivity: it records the screens it is asked to show. */
class HomeHostActivity : AppCompatActivity(), ProgressDialogController {
    val shown = ArrayList<Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.main })
    }

    override fun showProgress(fragment: Fragment, show: Boolean) {
        shown += fragment
    }

    override fun dismiss() {}
}

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun open(granted: Boolean = true): Pair<HomeHostActivity, HomeFragment> {
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
        Robolectric.setupContentProvider(OutputsMediaStore::class.java, "media")
        val audio = Uri.parse("content://media/external/audio/media")
        for ((name, added) in listOf("old.mp3" to 1000L, "newest.mp3" to 3000L, "middle.mp3" to 2000L)) {
            app.contentResolver.insert(audio, ContentValues().apply {
                put("_display_name", name); put("title", name); put("_size", 1000); put("duration", 5000)
                put("relative_path", "Music/Noise Reduction/"); put("date_added", added); put("mime_type", "audio/mpeg")
            })
        }
        AppComponent.of(app)
        val activity = Robolectric.buildActivity(HomeHostActivity::class.java).setup().get()
        // As MainActivity passes it, with a smaller count.
        val fragment = HomeFragment().apply { arguments = Bundle().apply { putSerializable("max_file_to_show", 2) } }
        activity.supportFragmentManager.beginTransaction().add(R.id.main, fragment).commitNow()
        return activity to fragment
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        assertTrue(done())
    }

    @Test
    fun cardsOpenTheirScreens() {
        val (activity, _) = open()
        for (id in listOf(R.id.denoiseBtn, R.id.recordBtn, R.id.outputBtn, R.id.allOutputBtn)) {
            activity.findViewById<View>(id)!!.performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
        val shown = activity.shown
        assertEquals(4, shown.size)
        assertTrue(shown[0] is NoiseReducerFragment)
        assertTrue(shown[1] is AudioRecorderFragment && shown[1].requireArguments().getBoolean("back_nav_enable"))
        assertTrue(shown[2] is OutputFragment && shown[3] is OutputFragment)
    }

    @Test
    fun latestOutputsAreListedNewestFirstUpToTheCountTapOpensTheReducerLongPressPlays() {
        val (activity, _) = open()
        val list = activity.findViewById<RecyclerView>(R.id.outputsList)!!
        waitFor { list.childCount == 2 }
        assertTrue(activity.findViewById<View>(R.id.outputCard)!!.visibility == View.VISIBLE)
        val first = list.getChildAt(0)
        assertEquals("newest.mp3", first.findViewById<android.widget.TextView>(R.id.title)!!.text.toString())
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
        assertEquals(View.GONE, activity.findViewById<View>(R.id.outputCard)!!.visibility)
    }

    @Test
    fun drawerOpensSettingsWhereSwitchCacheAndHomeStyleWork() {
        val (activity, home) = open()
        activity.findViewById<NavigationView>(R.id.navView)!!.menu.performIdentifierAction(R.id.nav_settings, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(home.childFragmentManager.findFragmentById(R.id.containerView) is SettingsFragment)

        activity.findViewById<View>(R.id.switch_tutorial)!!.performClick()
        assertFalse(AppPreferences.preferences.getBoolean("is_first_run", true))
        val cached = File(app.cacheDir, "left.tmp").apply { writeText("x") }
        activity.findViewById<View>(R.id.clearCacheBtn)!!.performClick()
        assertFalse(cached.exists())
        activity.findViewById<View>(R.id.rate_us_row)!!.performClick()
        assertEquals("market://details?id=devs.noise_reducer.audio_video", shadowOf(app).nextStartedActivity.dataString)
        activity.findViewById<View>(R.id.contact_us_row)!!.performClick()
        assertEquals("mailto", shadowOf(app).nextStartedActivity.data!!.scheme)
        activity.findViewById<View>(R.id.back_btn)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(home.childFragmentManager.findFragmentById(R.id.containerView) == null)

        activity.findViewById<NavigationView>(R.id.navView)!!.menu.performIdentifierAction(R.id.nav_settings, 0)
        shadowOf(Looper.getMainLooper()).idle()

        activity.findViewById<View>(R.id.homeScreenStyle)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.styleMenu)!!.performClick()
        assertEquals(1, AppPreferences.preferences.getInt("type.home.screen", -1))
        assertTrue(activity.isFinishing)
        assertEquals(HomeHostActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
