package files

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File

/**
 * Makes content:// and file:// media readable by path: a file uri gives its path, a content uri
 * the file that MediaStore holds for it, or else a copy of its bytes in the cache directory.
 */
object FilePathResolver {

    fun getPath(context: Context, uri: Uri): String? {
        if (uri.scheme != ContentResolver.SCHEME_CONTENT) return uri.path
        @Suppress("DEPRECATION")
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
            val column = it.getColumnIndex(MediaStore.MediaColumns.DATA)
            if (column >= 0 && it.moveToFirst()) {
                val path = it.getString(column)
                if (path != null && File(path).canRead()) return path
            }
        }
        val copy = File(context.cacheDir, uri.lastPathSegment ?: "media")
        val input = context.contentResolver.openInputStream(uri) ?: return null
        input.use { source -> copy.outputStream().use { source.copyTo(it) } }
        return copy.absolutePath
    }
}
