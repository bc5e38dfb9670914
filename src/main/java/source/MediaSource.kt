package source

import android.net.Uri
import model.MediaItem

/** Where the device's media files are read from. */
interface MediaSource {
    fun getAllVideos(extensions: List<String>?, sortOrder: String?): List<MediaItem>

    fun getAllAudios(extensions: List<String>?, sortOrder: String?): List<MediaItem>

    fun getDetails(uri: Uri): MediaItem
}
