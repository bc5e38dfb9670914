/*
 * Robolectric tests of MainActivity. Each test builds a fresh activity and reads which fragment
 * holds frame_container. The screen changes through preferences, clicks, EventBus events and
 * direct callbacks. AppPreferences.preferences is static, so a home style written before start()
 * decides the first screen. Fragment transactions commit on the main looper, so most steps idle it
 * before checking.
 */
package videoeditor.compressor.video

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import app.audio.recorder.AudioRecorderFragment
import app.filebrowser.OutputFragment
import app.home.HomeFragment
import app.home.MediaSelectionFragment
import app.noise.ui.NoiseReducerFragment
import app.sharing.AppPreferences
import app.sharing.PermissionState
import com.google.android.material.bottomnavigation.BottomNavigationView
import devs.noise_reducer.audio_video.R
import events.AppEvent
import menu.MainMenuFragment
import model.FileModel
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import result.Result
import testing.forgetEarlierActivities
import testing.waitFor
import videoplayer.VideoPlayerFragment

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun start(): MainActivity {
        forgetEarlierActivities()
        // setup() runs create, start and resume, so the first fragment is attached by the time the
        // activity is returned.
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * Several added fragments can share the container id; the last one is the one on top. This
     * returns null once the container has been cleared.
     */
    private fun MainActivity.screen() = supportFragmentManager.fragments.lastOrNull { it.id == R.id.frame_container }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun coldStartShowsTheMainMenuUnlessHomeStyleZeroIsStored() {
        val activity = start()
        assertTrue(activity.screen() is MainMenuFragment)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.adContainer)!!.visibility)
        // No storage permission is granted in this test, so the permission dialog appears at cold
        // start.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("permission_dialog") != null)

        // commit() writes synchronously, so the next start() reads style 0.
        AppPreferences.preferences.edit().putInt("type.home.screen", 0).commit()
        assertTrue(start().screen() is HomeFragment)
    }

    @Test
    fun mainMenuSwitchesScreensAndHidesItsNavigation() {
        val menu = start().screen() as MainMenuFragment
        val navigation = menu.requireView().findViewById<BottomNavigationView>(R.id.bottomNavigation)!!
        // Declared as a function so each call looks the child fragment up again, because
        // navigation replaces it.
        fun shown() = menu.childFragmentManager.findFragmentById(R.id.menuContainer)
        assertTrue(shown() is NoiseReducerFragment)
        navigation.selectedItemId = R.id.menuRecorder
        idle()
        assertTrue(shown() is AudioRecorderFragment)
        // The recorder gets the menu fragment as its navigation helper, which is how it can reach
        // setVisible.
        assertTrue((shown() as AudioRecorderFragment).bottomNavHelper === menu)
        navigation.selectedItemId = R.id.menuOutputs
        idle()
        assertTrue(shown() is OutputFragment)

        menu.setVisible(false)
        assertEquals(View.GONE, navigation.visibility)
        menu.setVisible(true)
        assertEquals(View.VISIBLE, navigation.visibility)
    }

    @Test
    fun recorderOpenedFromHomeShowsBackAndBackLeavesIt() {
        AppPreferences.preferences.edit().putInt("type.home.screen", 0).commit()
        // Granted before start, so the home screen starts with storage access already held.
        shadowOf(app).grantPermissions(*converter.StoragePaths.requiredPermissions)
        val activity = start()
        activity.findViewById<View>(R.id.recordBtn)!!.performClick()
        idle()
        assertTrue(activity.screen() is AudioRecorderFragment)
        val back = activity.findViewById<View>(R.id.backBtn)!!
        assertEquals(View.VISIBLE, back.visibility)
        back.performClick()
        idle()
        assertTrue(activity.screen() is HomeFragment)
    }

    @Test
    fun fiveStarsOpenTheStoreListingAndLowerRatingsSpaceOutThePrompt() {
        val activity = start()
        val prefs = AppPreferences.preferences
        activity.onRatingSelected(3)
        assertEquals(3, prefs.getInt("freq.rating", -1)) // remote rating_frequency 2, grown by half
        activity.onRatingSelected(3)
        // Growth by half truncates: 2 becomes 3 (3.0), then 3 becomes 4 (3 × 1.5 = 4.5, stored as
        // 4).
        assertEquals(4, prefs.getInt("freq.rating", -1))

        activity.onRatingSelected(5)
        assertTrue(prefs.getBoolean("is_rating_shown", false))
        // A five-star rating marks the prompt as shown and opens the package's store listing with
        // ACTION_VIEW.
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(Uri.parse("market://details?id=devs.noise_reducer.audio_video"), store.data)
    }

    @Test
    fun eventsAndCallbacksChangeTheScreenAndBackReturns() {
        val activity = start()
        EventBus.getDefault().post(AppEvent.PlayVideo("/sdcard/Movies/clip.mp4"))
        idle()
        val player = activity.screen() as VideoPlayerFragment
        // The player's current item must point at exactly the path carried by the event.
        assertEquals(Uri.parse("/sdcard/Movies/clip.mp4"), player.player.currentMediaItem!!.localConfiguration!!.uri)
        activity.onBackPressed()
        idle()
        assertTrue(activity.screen() is MainMenuFragment)

        EventBus.getDefault().post(AppEvent.OpenSelection)
        idle()
        assertTrue(activity.screen() is MediaSelectionFragment)
        EventBus.getDefault().post(AppEvent.ClearFragment)
        idle()
        // ClearFragment leaves frame_container empty, so screen() finds nothing.
        assertNull(activity.screen())

        activity.onMediaSelected(FileModel("a.mp3", "content://media/external/audio/media/1", "Music/", 1, 1, "audio/mpeg", 1))
        idle()
        assertTrue(activity.screen() is NoiseReducerFragment)
    }

    @Test
    fun aPlayerScreenShownAgainFromTheBackStackPlays() {
        val activity = start()
        // A raw resource the player can actually prepare, so it can reach STATE_READY.
        val clip = "android.resource://devs.noise_reducer.audio_video/${R.raw.noisy_sample}"
        EventBus.getDefault().post(AppEvent.PlayVideo(clip))
        idle()
        val first = activity.screen() as VideoPlayerFragment
        // A second PlayVideo puts another player on top of the first one.
        EventBus.getDefault().post(AppEvent.PlayVideo(clip))
        idle()
        activity.onBackPressed()
        idle()
        // Back pops the second player, and the same first instance must come back and get ready to
        // play again.
        assertSame(first, activity.screen())
        waitFor { first.player.playbackState == com.google.android.exoplayer2.Player.STATE_READY }
    }

    @Test
    fun noiseReducerPlaysTheNoisySampleAndSwitchesToTheNoiselessOne() {
        val menu = start().screen() as MainMenuFragment
        val screen = menu.childFragmentManager.findFragmentById(R.id.menuContainer) as NoiseReducerFragment
        val player = screen.player!!
        waitFor { player.playbackState == com.google.android.exoplayer2.Player.STATE_READY }
        assertTrue(player.duration > 0)
        // The hint stays hidden while the sample plays.
        assertEquals(View.GONE, screen.binding.preview.cannotPlayHint.visibility)
        assertEquals(Uri.parse(screen.viewModel.noisySample.videoPath), player.currentMediaItem!!.localConfiguration!!.uri)

        // The noiseless button swaps the media item on the same player.
        screen.binding.playNoiseless.performClick()
        waitFor { player.playbackState == com.google.android.exoplayer2.Player.STATE_READY }
        assertEquals(Uri.parse(screen.viewModel.noiselessSample.videoPath), player.currentMediaItem!!.localConfiguration!!.uri)
        assertEquals(View.GONE, screen.binding.preview.cannotPlayHint.visibility)
    }

    @Test
    fun grantedStoragePermissionIsPublished() {
        val activity = start()
        val permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(app).grantPermissions(*permissions)
        // 120 is the request code passed back here; 0 is PackageManager.PERMISSION_GRANTED for
        // both permissions.
        activity.onRequestPermissionsResult(120, permissions, intArrayOf(0, 0))
        idle()
        assertTrue(PermissionState.storagePermissionState.value is Result.Success<*>)
    }
}
