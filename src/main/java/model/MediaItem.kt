package model

/** One MediaStore row as the media sources read it; [size] is the byte count as text. */
data class MediaItem(
    val uri: String,
    val name: String,
    val width: String,
    val height: String,
    val codec: String,
    val bitrate: String,
    val size: String,
    val duration: Long,
    val path: String,
    val mimeType: String,
    val timestamp: Long = 0
)
