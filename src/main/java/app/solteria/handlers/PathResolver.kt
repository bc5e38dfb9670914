package app.solteria.handlers

import android.app.Application
import android.net.Uri
import files.FilePathResolver

/** Turns content:// and file:// inputs into paths that ffmpeg can open. */
class PathResolver(val application: Application) {

    fun resolve(path: String?): String? {
        if (path == null || !(path.startsWith("content://") || path.startsWith("file://"))) return path
        return FilePathResolver.getPath(application, Uri.parse(path))
    }

    companion object {
        @JvmStatic
        var instance: PathResolver? = null
    }
}
