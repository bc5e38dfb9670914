package app.filebrowser

import android.Manifest
import android.app.PendingIntent
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.home.PickerHostActivity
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
import java.time.Duration

/** MediaStore for the outputs: audio and video rows, and the system's delete request. */
class OutputsMediaStore : ContentProvider() {
    private val db = SQLiteDatabase.create(null)
    override fun onCreate(): Boolean {
        for (table in listOf("audio", "video")) {
            db.execSQL("CREATE TABLE $table (_id INTEGER PRIMARY KEY, _display_name TEXT, title TEXT, _size INTEGER, duration INTEGER, width INTEGER, height INTEGER, relative_path TEXT, date_added INTEGER, date_modified INTEGER, mime_type TEXT)")
        }
        return true
    }
    private fun table(uri: Uri) = if (uri.path!!.contains("audio")) "audio" else "video"
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor =
        db.query(table(uri), projection, selection, args, null, null, sortOrder)
    override fun insert(uri: Uri, values: ContentValues?): Uri = Uri.withAppendedPath(uri, db.insert(table(uri), null, values).toString())
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun getType(uri: Uri): String? = null
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle = Bundle().apply {
        putParcelable(MediaStore.EXTRA_RESULT, PendingIntent.getActivity(context, 0, Intent(method), PendingIntent.FLAG_IMMUTABLE))
    }
}

@RunWith(RobolectricTestRunner::class)
class OutputFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun open(): Pair<PickerHostActivity, OutputFragment> {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        Robolectric.setupContentProvider(OutputsMediaStore::class.java, "media")
        val audio = Uri.parse("content://media/external/audio/media")
        val video = Uri.parse("content://media/external/video/media")
        fun row(uri: Uri, name: String, added: Long, path: String, mime: String) = app.contentResolver.insert(uri, ContentValues().apply {
            put("_display_name", name); put("title", name); put("_size", 1000); put("duration", 5000)
            put("relative_path", path); put("date_added", added); put("mime_type", mime)
        })
        row(audio, "denoised.mp3", 3000, "Music/Noise Reduction/", "audio/mpeg")
        row(audio, "Recording_1.m4a", 2000, "Music/Noise Reduction/Audio Recorder/", "audio/mp4")
        row(audio, "song.mp3", 5000, "Music/Rock/", "audio/mpeg")
        row(video, "clean.mp4", 4000, "Movies/Noise Reduction/", "video/mp4")
        AppComponent.of(app)
        val activity = Robolectric.buildActivity(PickerHostActivity::class.java).setup().get()
        val fragment = OutputFragment.newInstance(true)
        activity.supportFragmentManager.beginTransaction().add(R.id.main, fragment).commitNow()
        return activity to fragment
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        assertTrue("timed out", done())
    }

    private fun list(fragment: OutputFragment): RecyclerView = fragment.contentFragment!!.binding.recyclerView.also {
        it.measure(0, 0); it.layout(0, 0, 500, 2000)
    }

    private fun titles(fragment: OutputFragment) = fragment.contentFragment!!.adapter.items.map { it.title }

    private fun row(fragment: OutputFragment, position: Int) = list(fragment).findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun chipsFilterTheOutputFoldersNewestFirstAndTapPlays() {
        val (activity, fragment) = open()
        waitFor { titles(fragment).size == 3 }
        assertEquals(listOf("clean.mp4", "denoised.mp3", "Recording_1.m4a"), titles(fragment))

        val chips = fragment.binding!!.filters.also { it.measure(0, 0); it.layout(0, 0, 1000, 200) }
        val recorderChip = chips.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals("Audio Recorder", recorderChip.findViewById<TextView>(R.id.title)!!.text)
        recorderChip.performClick()
        waitFor { titles(fragment) == listOf("Recording_1.m4a") }
        assertEquals(listOf(false, false, true), fragment.adapter.items.map { it.selected })

        row(fragment, 0).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun selectionSharesContentUrisAndDeleteAsksTheSystemAndPrunesTheList() {
        val (activity, fragment) = open()
        waitFor { titles(fragment).size == 3 }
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
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(120, shadowOf(activity).lastIntentSenderRequest.requestCode)
        waitFor { titles(fragment) == listOf("clean.mp4") }
        assertEquals(View.GONE, binding.actionLayout.visibility)

        // back and cancel leave the selection
        row(fragment, 0).performLongClick()
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(View.GONE, binding.actionLayout.visibility)
        assertTrue(fragment.isAdded)
        row(fragment, 0).performLongClick()
        binding.cancelActionBtn.performClick()
        assertEquals(View.GONE, binding.actionLayout.visibility)
    }
}
