/*
 * Robolectric tests of the outputs screen against a fake MediaStore provider. open grants storage
 * access, fills four rows, sets up the app component and adds OutputFragment.newInstance(true).
 * The tests check that only rows under the Noise Reduction folders are listed and that the filter
 * chips narrow the list. They also check that a failed query offers a refresh, and that selecting
 * rows drives share and delete.
 */
package app.filebrowser

import android.Manifest
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calverix.mediaplayer.PlayerActivity
import devs.noise_reducer.audio_video.R
import di.AppComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.MediaStoreProvider
import testing.PickerHostActivity
import testing.mediaStore
import testing.mediaRow
import testing.waitFor

/** MediaStore while the storage volume is not mounted. */
class UnmountedMediaStore : MediaStoreProvider() {
    /**
     * Throws on every query whatever its arguments, so any fetch that reaches MediaStore fails.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor =
        throw IllegalArgumentException("Volume external_primary not found")
}

@RunWith(RobolectricTestRunner::class)
class OutputFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun open(): Pair<PickerHostActivity, OutputFragment> {
        // Granted up front so the screen loads at once instead of showing its permission view.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        mediaStore(
            mediaRow("denoised.mp3", 3000, "Music/Noise Reduction/", "audio/mpeg"),
            mediaRow("Recording_1.m4a", 2000, "Music/Noise Reduction/Audio Recorder/", "audio/mp4"),
            mediaRow("song.mp3", 5000, "Music/Rock/", "audio/mpeg"),
            mediaRow("clean.mp4", 4000, "Movies/Noise Reduction/", "video/mp4"),
        )
        // Set up before the screen is built; util.appComponentOf throws IllegalStateException
        // while AppComponent.current is null.
        AppComponent.of(app)
        val activity = Robolectric.buildActivity(PickerHostActivity::class.java).setup().get()
        val fragment = OutputFragment.newInstance(true)
        activity.supportFragmentManager.beginTransaction().add(R.id.main, fragment).commitNow()
        return activity to fragment
    }

    private fun list(fragment: OutputFragment): RecyclerView = fragment.contentFragment!!.binding.recyclerView.also {
        // A detached RecyclerView has no size, so it is measured and laid out at 500x2000 to bind
        // the holders findViewHolderForAdapterPosition returns.
        it.measure(0, 0); it.layout(0, 0, 500, 2000)
    }

    /**
     * Reads the adapter's items, not views, so it works before any layout.
     */
    private fun titles(fragment: OutputFragment) = fragment.contentFragment!!.adapter.items.map { it.title }

    private fun row(fragment: OutputFragment, position: Int) = list(fragment).findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun chipsFilterTheOutputFoldersNewestFirstAndTapPlays() {
        val (activity, fragment) = open()
        waitFor { titles(fragment).size == 3 }
        // The rows come in falling order of their mediaRow numbers: clean 4000, denoised 3000,
        // Recording_1 2000. song.mp3 is left out because Music/Rock/ is outside the Noise
        // Reduction folders.
        assertEquals(listOf("clean.mp4", "denoised.mp3", "Recording_1.m4a"), titles(fragment))

        val chips = fragment.binding!!.filters.also { it.measure(0, 0); it.layout(0, 0, 1000, 200) }
        // Chip 2 is the Audio Recorder folder; selecting it leaves only the recording and marks
        // just that chip.
        val recorderChip = chips.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals("Audio Recorder", recorderChip.findViewById<TextView>(R.id.title)!!.text)
        recorderChip.performClick()
        waitFor { titles(fragment) == listOf("Recording_1.m4a") }
        assertEquals(listOf(false, false, true), fragment.adapter.items.map { it.selected })

        // Outside selection mode, a tap on a row opens the player.
        row(fragment, 0).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun aFailedFetchOffersRefreshAndRefreshLoadsAgain() {
        val (_, fragment) = open()
        waitFor { titles(fragment).size == 3 }
        // Swaps the media provider after the first load, so only the next query fails.
        Robolectric.setupContentProvider(UnmountedMediaStore::class.java, "media")
        val files = fragment.contentFragment!!.binding
        // Tapping chip 1 starts a new fetch, which now hits the failing provider.
        fragment.binding!!.filters.also { it.measure(0, 0); it.layout(0, 0, 1000, 200) }.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitFor { files.permissionView.visibility == View.VISIBLE }
        assertEquals("Something went wrong", files.errorMessage.text.toString())
        // The error reuses the permission view, with its grant button hidden and the refresh shown
        // instead.
        assertEquals(View.GONE, files.permissionButton.visibility)
        assertEquals(View.VISIBLE, files.errorRefresh.visibility)

        // Restores a working provider with a single row, so the refresh has a different result to
        // show.
        mediaStore(mediaRow("clean.mp4", 4000, "Movies/Noise Reduction/", "video/mp4"))
        files.refreshButton.performClick()
        waitFor { titles(fragment) == listOf("clean.mp4") }
    }

    @Test
    fun selectionSharesContentUrisAndDeleteAsksTheSystemAndPrunesTheList() {
        val (activity, fragment) = open()
        waitFor { titles(fragment).size == 3 }
        // The long press starts selection mode; the plain tap that follows adds row 2 instead of
        // playing it, giving 2 selected.
        row(fragment, 1).performLongClick()
        row(fragment, 2).performClick()
        val binding = fragment.binding!!
        assertEquals(View.VISIBLE, binding.actionLayout.visibility)
        assertEquals("2 selected", binding.selectionCount.text.toString())

        binding.shareBtn.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.action)
        assertEquals("audio/*", share.type)
        assertEquals(listOf("content://media/external/audio/media/1", "content://media/external/audio/media/2"),
            share.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.map { it.toString() })

        binding.deleteBtn.performClick()
        // Confirms the screen's own dialog. The deletion then goes to the system as an
        // IntentSender request with code 120, the value of PermissionRequester.REQUEST_CODE.
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(120, shadowOf(activity).lastIntentSenderRequest.requestCode)
        // Both deleted rows leave the list, and selection mode ends.
        waitFor { titles(fragment) == listOf("clean.mp4") }
        assertEquals(View.GONE, binding.actionLayout.visibility)

        // back and cancel leave the selection
        row(fragment, 0).performLongClick()
        // Back only ends selection mode; the fragment stays added.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(View.GONE, binding.actionLayout.visibility)
        assertTrue(fragment.isAdded)
        row(fragment, 0).performLongClick()
        binding.cancelActionBtn.performClick()
        assertEquals(View.GONE, binding.actionLayout.visibility)
    }
}
