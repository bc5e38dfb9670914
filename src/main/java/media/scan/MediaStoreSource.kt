/*
 * Reads video and audio entries from the device's external MediaStore and turns each cursor row
 * into a MediaItem. Both list queries first check the read-storage permission. They then filter
 * rows with a LIKE match of each extension against the path column and sort by the given order, or
 * by highest id when none is given. Rows are parsed one by one, and any row that fails to parse is
 * dropped. getDetails looks up one content URI and keeps that URI on the result. Column names come
 * from getters that switch on the API level, because API 29 uses a relative path column instead of
 * the absolute one.
 */
package media.scan

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.BaseColumns
import android.provider.MediaStore
import android.util.Log
import androidx.core.content.ContextCompat
import model.MediaItem
import source.MediaSource

/**
 * An implementation of [MediaSource] backed by the device [MediaStore].
 *
 * Requires read permission. Throws [NoPermissionException] when permission is not granted.
 */
class MediaStoreSource(
    private val context: Context
) : MediaSource {

    /**
     * Evaluated on every access; true from API 29 on.
     */
    private val scopedStorage: Boolean get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    // MediaStore column identifiers that changed in API 29 (Scoped Storage).
    private val pathColumn: String
        get() = if (scopedStorage) "relative_path" else "_data"

    private val altPathColumn: String
        get() = if (scopedStorage) "relative_path" else "_data"

    private val videoPathColumn: String
        get() = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) "_data" else "relative_path"

    /**
     * videoFromCursor reads each of these columns by name, so removing one here makes every row
     * fail to parse and be skipped.
     */
    private val videoProjection: Array<String>
        get() = arrayOf(
            BaseColumns._ID,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.WIDTH,
            MediaStore.MediaColumns.HEIGHT,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.DURATION,
            videoPathColumn,
            MediaStore.MediaColumns.DATE_ADDED
        )

    /**
     * There are no width or height columns here; audioFromCursor fills those with "0".
     */
    private val audioProjection: Array<String>
        get() = arrayOf(
            BaseColumns._ID,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.DURATION,
            altPathColumn,
            MediaStore.MediaColumns.DATE_ADDED
        )

    override fun getAllVideos(extensions: List<String>?, sortOrder: String?): List<MediaItem> {
        if (
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Thrown before any query runs, so callers see the missing permission instead of an
            // empty list.
            throw NoPermissionException("No Permission to read files")
        }

        // Builds one LIKE clause per extension, joined by or. For ["mp4","mkv"] on API 29 and
        // later this gives "relative_path like ? or relative_path like ?" with the arguments
        // "%mp4%" and "%mkv%", which match the extension anywhere in the path. A null list leaves
        // both values null, so every row is returned.
        val selection =
            extensions?.mapIndexed { i, _ -> "${if (i > 0) " or " else ""}$pathColumn like ?" }
                ?.fold(StringBuilder()) { acc, s ->
                    acc.run {
                        append(s)
                    }
                }
                ?.toString()

        val selectionArgs = extensions?.map { e -> "%$e%" }

        Log.d("testLog", "getAllVideos: $selection $selectionArgs")

        // Without a sort order, rows come back with the highest _ID first. A null cursor gives an
        // empty list, and use closes the cursor after parsing.
        return context.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            videoProjection,
            selection,
            selectionArgs?.toTypedArray(),
            sortOrder ?: "${BaseColumns._ID} DESC"
        )?.use { cursor ->
            val items = mutableListOf<MediaItem>()
            while (cursor.moveToNext()) {
                // A row that fails to parse returns null and is skipped, so the list can be
                // shorter than the cursor.
                videoFromCursor(cursor)?.let(items::add)
            }
            items
        } ?: emptyList()
    }

    override fun getAllAudios(extensions: List<String>?, sortOrder: String?): List<MediaItem> {
        if (
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            throw NoPermissionException("No Permission to read files")
        }

        // Same selection and arguments as in getAllVideos.
        val selection =
            extensions?.mapIndexed { i, _ -> "${if (i > 0) " or " else ""}$pathColumn like ?" }
                ?.fold(StringBuilder()) { acc, s ->
                    acc.run {
                        append(s)
                    }
                }
                ?.toString()
        val selectionArgs = extensions?.map { e -> "%$e%" }
        Log.d("testLog", "getAllAudios: $selection")
        Log.d("testLog", "getAllAudios args: $selectionArgs")

        return context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            audioProjection,
            selection,
            selectionArgs?.toTypedArray(),
            sortOrder ?: "${BaseColumns._ID} DESC"
        )?.use { cursor ->
            val items = mutableListOf<MediaItem>()
            while (cursor.moveToNext()) {
                // Same skipping of rows that fail to parse as in getAllVideos.
                audioFromCursor(cursor)?.let(items::add)
            }
            items
        } ?: emptyList()
    }

    override fun getDetails(uri: Uri): MediaItem {
        // _ID must stay first, because fileFromCursor reads the id at column 0.
        val projection = arrayOf(
            BaseColumns._ID,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.DURATION,
            MediaStore.MediaColumns.MIME_TYPE,
            pathColumn
        )

        // An empty cursor makes fileFromCursor fail and return null, so the !! throws
        // NullPointerException. A null cursor throws IllegalArgumentException instead. The stored
        // uri is replaced by the one that was asked for.
        return context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            cursor.moveToNext()
            fileFromCursor(cursor)!!.copy(uri = uri.toString())
        } ?: throw IllegalArgumentException("Details not found")
    }

    // Returns the last path segment on API 29+, or the path unchanged on older APIs.
    private fun fileNameOf(path: String): String {
        // Example: on API 29 and later "a/b/c.mp4" gives "c.mp4". Any exception falls back to
        // "__unknown__".
        return try {
            if (scopedStorage) path.split("/").last() else path
        } catch (e: Exception) {
            null
        } ?: "__unknown__"
    }

    /**
     * Parses one audio row. The file name goes into codec, width, height and bitrate are fixed at
     * "0", and a null duration or date becomes 0. Any failure, such as a missing column, logs the
     * error and returns null.
     */
    private fun audioFromCursor(cursor: Cursor): MediaItem? {
        return try {
            val id = cursor.getLong(cursor.getColumnIndexOrThrow(BaseColumns._ID))
            val name =
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME))
            val size = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE))
            val rawPath = cursor.getString(cursor.getColumnIndexOrThrow(altPathColumn))
            val path = fileNameOf(rawPath)
            val durationIdx =
                cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DURATION).takeIf {
                    !cursor.isNull(it)
                }
            val duration = durationIdx?.let { cursor.getString(it) }
            val contentUri = ContentUris.withAppendedId(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                id
            )
            val dateIdx = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_ADDED)
                .takeIf { !cursor.isNull(it) }
            val timeStamp = dateIdx?.let { cursor.getString(it) }
            MediaItem(
                uri = contentUri.toString(),
                name = name,
                width = "0",
                height = "0",
                codec = path,
                bitrate = "0",
                size = size,
                duration = duration?.toLong() ?: 0L,
                path = rawPath,
                mimeType = "audio/*",
                timestamp = timeStamp?.toLong() ?: 0L
            )
        } catch (e: Exception) {
            Log.e("TAG", "parseAudioCursor: ", e)
            null
        }
    }

    /**
     * Reads the id by position rather than by name, so it depends on the column order of
     * getDetails's projection. A null path becomes "__unknown__" before fileNameOf runs. The URI
     * is built on the external_primary Files collection rather than the Video or Audio one, and no
     * timestamp is passed.
     */
    private fun fileFromCursor(cursor: Cursor): MediaItem? {
        return try {
            val id = cursor.getLong(0)
            val name =
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME))
            val mime =
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE))
            val size = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE))
            val rawPath =
                cursor.getColumnIndexOrThrow(pathColumn).takeIf { !cursor.isNull(it) }
                    ?.let { cursor.getString(it) } ?: "__unknown__"
            val path = fileNameOf(rawPath)
            val durationIdx =
                cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DURATION).takeIf {
                    !cursor.isNull(it)
                }
            val duration = durationIdx?.let { cursor.getString(it) }
            val contentUri = ContentUris.withAppendedId(
                MediaStore.Files.getContentUri("external_primary"),
                id
            )
            MediaItem(
                uri = contentUri.toString(),
                name = name,
                width = "0",
                height = "0",
                codec = path,
                bitrate = "0",
                size = size,
                duration = duration?.toLong() ?: 0L,
                path = rawPath,
                mimeType = mime
            )
        } catch (e: Exception) {
            Log.e("TAG", "parseAudioCursor: ", e)
            null
        }
    }

    /**
     * Parses one video row. A null width or height becomes "0" and a null date becomes 0. Duration
     * is converted without a null check, so a row with no duration throws inside the try and is
     * dropped.
     */
    @SuppressLint("InlinedApi")
    private fun videoFromCursor(cursor: Cursor): MediaItem? {
        try {
            val id = cursor.getLong(
                cursor.getColumnIndexOrThrow(BaseColumns._ID)
            )
            val name = cursor.getString(
                cursor
                    .getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)
            )
            val widthColumnIndex = cursor
                .getColumnIndexOrThrow(MediaStore.MediaColumns.WIDTH)
            val width =
                if (cursor.isNull(widthColumnIndex)) null else {
                    cursor.getString(widthColumnIndex)
                }
            val heightColumnIndex = cursor
                .getColumnIndexOrThrow(MediaStore.MediaColumns.HEIGHT)
            val height =
                if (cursor.isNull(heightColumnIndex)) null else {
                    cursor.getString(heightColumnIndex)
                }
            val size = cursor.getString(
                cursor
                    .getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)
            )
            val milliSec = cursor.getString(
                cursor
                    .getColumnIndexOrThrow(MediaStore.MediaColumns.DURATION)
            )
            val rawPath = cursor.getString(
                cursor
                    .getColumnIndexOrThrow(videoPathColumn)
            )

            val fileName = fileNameOf(rawPath)
            Log.d("sfjhjsagf", "parseFileCursor: $fileName $rawPath")

            // The URI is built from the row id on the Video collection, so the item can be opened
            // by URI whatever the API level.
            val contentUri = ContentUris.withAppendedId(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                id
            )

            val dateAddedColumnIndex = cursor
                .getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_ADDED)
            val timeStamp =
                if (cursor.isNull(dateAddedColumnIndex)) null else {
                    cursor.getString(dateAddedColumnIndex)
                }


            return MediaItem(
                contentUri.toString(),
                name,
                width ?: "0",
                height ?: "0",
                fileName,
                "0",
                size,
                milliSec.toLong(),
                rawPath,
                "video/*",
                timestamp = timeStamp?.toLong() ?: 0L
            )

        } catch (e: Exception) {
            Log.d("TAG", "parseVideoCursor: ${e.message}")
            return null
        }

    }
}
