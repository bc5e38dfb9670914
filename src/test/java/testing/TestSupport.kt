/** Helpers that the tests share: waiting on the main looper, ffmpeg, a MediaStore and host activities. */
package testing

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
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import app.home.MediaSelectionFragment
import devs.noise_reducer.audio_video.R
import model.FileModel
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Lets other threads and the main looper run until [done] holds, for [ms] at most. */
@JvmOverloads
fun waitFor(ms: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + ms
    while (!done() && System.currentTimeMillis() < end) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }
    assertTrue("timed out", done())
}

/**
 * Forgets the activities of earlier tests, which Robolectric never destroys: they leave AppCompat's
 * static list (the app turns night mode on for every AppCompat activity) and the default EventBus,
 * so that no event or recreation reaches them and releases their players against a finished test.
 */
fun forgetEarlierActivities() {
    (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
        .get(null) as MutableCollection<*>).clear()
    EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
}

/** Runs ffmpeg quietly; the last argument is the file it writes. */
fun ffmpeg(vararg args: String) =
    assertEquals(0, ProcessBuilder(listOf("ffmpeg", "-v", "error", "-y") + args).inheritIO().start().waitFor())

/** MediaStore's "media" provider: audio and video rows in SQLite, and the system's delete request. */
open class MediaStoreProvider : ContentProvider() {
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
    override fun insert(uri: Uri, values: ContentValues?): Uri = Uri.withAppendedPath(uri, db.insert(table(uri), null, values).toString())
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun getType(uri: Uri): String? = null
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle = Bundle().apply {
        putParcelable(MediaStore.EXTRA_RESULT, PendingIntent.getActivity(context, 0, Intent(method), PendingIntent.FLAG_IMMUTABLE))
    }
}

/** Registers [MediaStoreProvider] as "media" and adds a row to each table that the rows' mime types name. */
fun mediaStore(vararg rows: ContentValues) {
    Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
    for (row in rows) {
        val uri = Uri.parse("content://media/external/${row.getAsString("mime_type").substringBefore('/')}/media")
        RuntimeEnvironment.getApplication().contentResolver.insert(uri, row)
    }
}

/** A MediaStore row as [mediaStore] takes it. */
fun mediaRow(name: String, added: Long, path: String, mime: String, size: Long = 1000, duration: Long = 5000) = ContentValues().apply {
    put("_display_name", name); put("title", name); put("_size", size); put("duration", duration)
    put("relative_path", path); put("date_added", added); put("mime_type", mime)
}

/** An activity with an empty frame (R.id.main) for the fragment under test. */
open class HostActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.main })
    }
}

/** Hosts the picker and records what it hands on. */
class PickerHostActivity : HostActivity(), MediaSelectionFragment.Listener {
    val picked = ArrayList<FileModel>()
    override fun onMediaSelected(item: FileModel) {
        picked += item
    }
}
