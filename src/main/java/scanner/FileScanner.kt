package scanner

import android.content.Context
import android.media.MediaScannerConnection
import java.io.File

/** Has the media scanner add one written file to MediaStore, so the gallery and players list it. */
class FileScanner(context: Context, file: File) {
    init {
        MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), null, null)
    }
}
