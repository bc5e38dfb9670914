/*
 * Robolectric tests of the media picker screen for audio and for video. addRows fills a fake media
 * store with two audio rows and three video rows spread over several folders; it must run before
 * open. open attaches a MediaSelectionFragment made for one MediaType to PickerHostActivity, whose
 * picked list holds each item the screen hands on. The tests wait until the list view is visible,
 * read titles straight from the adapter, then drive taps, long presses, the sort and folder
 * popups, back and the system document picker.
 */
package app.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import converter.MediaType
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
import testing.PickerHostActivity
import testing.mediaRow
import testing.mediaStore
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class MediaSelectionFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun addRows(granted: Boolean = true) {
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // Every row gets 1000 plus its size as its second argument and 61_000 as its last. The
        // expected orders below are the reverse of the order in which each type's rows are added
        // here, not the order of size or of that second argument. Audio gives a_voice then b_song;
        // video gives b_party, a_clip, c_trip.
        fun row(name: String, size: Long, path: String, mime: String) = mediaRow(name, 1000 + size, path, mime, size, 61_000)
        mediaStore(
            row("b_song.mp3", 3000, "Music/Rock/", "audio/mpeg"),
            row("a_voice.m4a", 2000, "Recordings/", "audio/mpeg"),
            row("c_trip.mp4", 9000, "DCIM/Camera/", "video/mp4"),
            row("a_clip.mp4", 5000, "Movies/", "video/mp4"),
            row("b_party.mp4", 7000, "DCIM/Camera/", "video/mp4"),
        )
        // Run after the rows and permissions are in place, before any screen is built.
        AppComponent.of(app) // as the app start does
    }

    private fun open(type: MediaType): Pair<PickerHostActivity, MediaSelectionFragment> {
        val activity = Robolectric.buildActivity(PickerHostActivity::class.java).setup().get()
        val fragment = MediaSelectionFragment.newInstance(type)
        activity.supportFragmentManager.beginTransaction().add(R.id.main, fragment).commitNow()
        return activity to fragment
    }

    /**
     * Reads the adapter's items rather than the bound child views, so the result holds the whole
     * list even when rows are not laid out.
     */
    private fun titles(fragment: MediaSelectionFragment) =
        (fragment.binding.recyclerView.adapter as MediaItemAdapter).items.map { it.title }

    /**
     * Returns a lambda rather than a Boolean, so it can be passed to waitFor as done or called
     * with () inside a larger condition.
     */
    private fun loaded(fragment: MediaSelectionFragment) = { fragment.binding.recyclerView.visibility == View.VISIBLE }

    @Test
    fun audioPickerShowsAudioRowsNewestFirstAndTapHandsTheFileOn() {
        addRows()
        val (activity, fragment) = open(MediaType.AUDIO)
        val recycler: RecyclerView = fragment.binding.recyclerView
        // Only the two audio rows may appear in the audio picker, so two bound children means the
        // video rows were filtered out.
        waitFor { loaded(fragment)() && recycler.childCount == 2 }
        assertEquals(listOf("a_voice.m4a", "b_song.mp3"), titles(fragment))
        assertEquals(View.GONE, fragment.binding.permissionView.visibility)

        // Child 1 is b_song.mp3. A tap hands it to the host with its content uri and its size of
        // 3000, and the picker is then removed.
        recycler.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("b_song.mp3"), activity.picked.map { it.title })
        assertEquals("content://media/external/audio/media/1", activity.picked[0].uri)
        assertEquals(3000L, activity.picked[0].size)
        assertFalse(fragment.isAdded)
    }

    @Test
    fun longPressPlaysTheItemInThePlayer() {
        addRows()
        val (activity, fragment) = open(MediaType.AUDIO)
        waitFor { loaded(fragment)() && fragment.binding.recyclerView.childCount == 2 }
        // A long press starts the player with the item's uri in extra.uri and hands nothing to the
        // host.
        fragment.binding.recyclerView.getChildAt(1).performLongClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(com.calverix.mediaplayer.PlayerActivity::class.java.name, started.component!!.className)
        assertEquals("content://media/external/audio/media/1", started.getStringExtra("extra.uri"))
        assertTrue(activity.picked.isEmpty())
    }

    @Test
    fun videoPickerSortsByTheChosenOrderAndFiltersByFolder() {
        addRows()
        val (activity, fragment) = open(MediaType.VIDEO)
        waitFor(done = loaded(fragment))
        assertEquals(listOf("b_party.mp4", "a_clip.mp4", "c_trip.mp4"), titles(fragment))

        // sort popup: "Title, Ascending" is the fourth row
        fragment.binding.sortButton.performClick()
        val sortList = shadowOf(app).latestPopupWindow.contentView.requireViewById<RecyclerView>(R.id.recyclerView)
        // The popup list gets a fixed measure and layout so that view holders exist; without a
        // layout, findViewHolderForAdapterPosition returns null.
        sortList.measure(0, 0); sortList.layout(0, 0, 500, 2000)
        sortList.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        waitFor { titles(fragment) == listOf("a_clip.mp4", "b_party.mp4", "c_trip.mp4") }

        // folders popup: recents first, then each folder (named by its last path segment) in list order
        fragment.binding.foldersButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val folderList = shadowOf(app).latestPopupWindow.contentView.requireViewById<RecyclerView>(R.id.recyclerView)
        folderList.measure(0, 0); folderList.layout(0, 0, 500, 2000)
        val names = (0 until 3).map { folderList.findViewHolderForAdapterPosition(it)!!.itemView.requireViewById<android.widget.TextView>(R.id.title).text.toString() }
        assertEquals(listOf("Recent Videos", "Movies", "Camera"), names)
        // Position 2 is Camera, which leaves b_party and c_trip and sets the hint title to the
        // folder name.
        folderList.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        waitFor { titles(fragment) == listOf("b_party.mp4", "c_trip.mp4") }
        assertEquals("Camera", fragment.binding.listHintTitle.text.toString())

        // back clears the filter instead of leaving
        activity.onBackPressedDispatcher.onBackPressed()
        // With a folder filter set, back must bring all three videos back and keep the fragment
        // added.
        waitFor { titles(fragment).size == 3 }
        assertTrue(fragment.isAdded)
    }

    @Test
    fun theListShowsAgainWhenTheScreenComesBackFromTheBackStack() {
        addRows()
        val (activity, fragment) = open(MediaType.VIDEO)
        waitFor(done = loaded(fragment))
        // Replacing the picker with an empty fragment on the back stack destroys the picker's
        // view. Popping it must load the list again into the new view, all three rows bound.
        activity.supportFragmentManager.beginTransaction().replace(R.id.main, androidx.fragment.app.Fragment()).addToBackStack(null).commit()
        shadowOf(Looper.getMainLooper()).idle()
        activity.supportFragmentManager.popBackStackImmediate()
        waitFor { loaded(fragment)() && fragment.binding.recyclerView.childCount == 3 }
    }

    @Test
    fun chooseOpensTheSystemPickerAndHandsOnAFileOfTheRightType() {
        addRows()
        val (activity, fragment) = open(MediaType.VIDEO)
        fragment.binding.chooseVideoBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
        assertEquals("video/*", request.intent.type)

        // an audio file is refused, a video is handed on
        for (picked in listOf("content://media/external/audio/media/1", "content://media/external/video/media/2")) {
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.parse(picked)))
            Thread.sleep(200)
            shadowOf(Looper.getMainLooper()).idle()
        }
        waitFor { activity.picked.isNotEmpty() }
        assertEquals(listOf("a_clip.mp4"), activity.picked.map { it.title })
        assertEquals("content://media/external/video/media/2", activity.picked[0].uri)
        assertFalse(fragment.isAdded) // the selection screen closes, as after a tap
    }

    @Test
    fun missingStoragePermissionShowsThePermissionView() {
        // No permission is granted, so the permission view must appear while the list and the
        // loading view stay hidden.
        addRows(granted = false)
        val (_, fragment) = open(MediaType.VIDEO)
        waitFor { fragment.binding.permissionView.visibility == View.VISIBLE }
        assertEquals(View.GONE, fragment.binding.recyclerView.visibility)
        assertEquals(View.GONE, fragment.binding.loadingView.visibility)
    }
}
