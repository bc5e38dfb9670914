package app.home

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import converter.MediaType
import devs.noise_reducer.audio_video.R
import di.AppComponent
import model.FileModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** MediaStore's "media" provider for the test: audio and video rows in SQLite. */
class FakeMediaStore : ContentProvider() {
    private val db = SQLiteDatabase.create(null)

    override fun onCreate(): Boolean {
        for (table in listOf("audio", "video")) {
            db.execSQL("CREATE TABLE $table (_id INTEGER PRIMARY KEY, _display_name TEXT, title TEXT, _size INTEGER, duration INTEGER, width INTEGER, height INTEGER, relative_path TEXT, date_added INTEGER, date_modified INTEGER, mime_type TEXT)")
        }
        return true
    }

    private fun table(uri: Uri) = if (uri.path!!.contains("audio")) "audio" else "video"

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor {
        val id = uri.lastPathSegment!!.toLongOrNull() ?: return db.query(table(uri), projection, selection, args, null, null, sortOrder)
        return db.query(table(uri), projection, "_id = ?", arrayOf(id.toString()), null, null, null)
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri =
        Uri.withAppendedPath(uri, db.insert(table(uri), null, values).toString())

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun getType(uri: Uri): String? = null
}

/** Hosts the picker and records what it hands on. */
class PickerHostActivity : AppCompatActivity(), MediaSelectionFragment.Listener {
    val picked = ArrayList<FileModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.main })
    }

    override fun onMediaSelected(item: FileModel) {
        picked += item
    }
}

@RunWith(RobolectricTestRunner::class)
class MediaSelectionFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun addRows(granted: Boolean = true) {
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        Robolectric.setupContentProvider(FakeMediaStore::class.java, "media")
        val audio = Uri.parse("content://media/external/audio/media")
        val video = Uri.parse("content://media/external/video/media")
        fun row(uri: Uri, name: String, size: Long, path: String) = app.contentResolver.insert(uri, ContentValues().apply {
            put("_display_name", name); put("title", name); put("_size", size); put("duration", 61_000)
            put("relative_path", path); put("date_added", 1000 + size)
            put("mime_type", if (uri == audio) "audio/mpeg" else "video/mp4")
        })
        row(audio, "b_song.mp3", 3000, "Music/Rock/")
        row(audio, "a_voice.m4a", 2000, "Recordings/")
        row(video, "c_trip.mp4", 9000, "DCIM/Camera/")
        row(video, "a_clip.mp4", 5000, "Movies/")
        row(video, "b_party.mp4", 7000, "DCIM/Camera/")
        AppComponent.of(app) // as the app start does
    }

    private fun open(type: MediaType): Pair<PickerHostActivity, MediaSelectionFragment> {
        val activity = Robolectric.buildActivity(PickerHostActivity::class.java).setup().get()
        val fragment = MediaSelectionFragment.newInstance(type)
        activity.supportFragmentManager.beginTransaction().add(R.id.main, fragment).commitNow()
        return activity to fragment
    }

    /** Lets the IO load and the main thread run until [done] holds. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        assertTrue("timed out", done())
    }

    private fun titles(fragment: MediaSelectionFragment) =
        (fragment.binding.recyclerView.adapter as MediaItemAdapter).items.map { it.title }

    private fun loaded(fragment: MediaSelectionFragment) = { fragment.binding.recyclerView.visibility == View.VISIBLE }

    @Test
    fun audioPickerShowsAudioRowsNewestFirstAndTapHandsTheFileOn() {
        addRows()
        val (activity, fragment) = open(MediaType.AUDIO)
        val recycler: RecyclerView = fragment.binding.recyclerView
        waitFor { loaded(fragment)() && recycler.childCount == 2 }
        assertEquals(listOf("a_voice.m4a", "b_song.mp3"), titles(fragment))
        assertEquals(View.GONE, fragment.binding.permissionView.visibility)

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
        waitFor(loaded(fragment))
        assertEquals(listOf("b_party.mp4", "a_clip.mp4", "c_trip.mp4"), titles(fragment))

        // sort popup: "Title, Ascending" is the fourth row
        fragment.binding.sortButton.performClick()
        val sortList = shadowOf(app).latestPopupWindow.contentView.requireViewById<RecyclerView>(R.id.recyclerView)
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
        folderList.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        waitFor { titles(fragment) == listOf("b_party.mp4", "c_trip.mp4") }
        assertEquals("Camera", fragment.binding.listHintTitle.text.toString())

        // back clears the filter instead of leaving
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { titles(fragment).size == 3 }
        assertTrue(fragment.isAdded)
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
    }

    @Test
    fun missingStoragePermissionShowsThePermissionView() {
        addRows(granted = false)
        val (_, fragment) = open(MediaType.VIDEO)
        waitFor { fragment.binding.permissionView.visibility == View.VISIBLE }
        assertEquals(View.GONE, fragment.binding.recyclerView.visibility)
        assertEquals(View.GONE, fragment.binding.loadingView.visibility)
    }
}
