package media

/** Tells video output formats (those the format dialog lists as video) from audio ones. */
object MediaFormats {
    private val videoFormats = setOf("mp4", "mkv", "avi", "flv", "mpeg", "mov", "mpg", "3gp")

    fun isVideo(format: String): Boolean = format.lowercase() in videoFormats
}
