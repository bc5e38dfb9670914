/*
 * Serializable description of a media file in which only title and fileExt can change; audioStream
 * and videoStream return the first list entry, or null when that list is empty.
 */
package com.devs.media_processor.models

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MediaInfo(
    val path: String,
    var title: String,
    var fileExt: String,
    val mimeType: String,
    val duration: Long = 0,
    val bitrate: Int,
    val videoStreams: List<VideoStream>,
    val audioStreams: List<AudioStream>
) : Serializable {
    val audioStream: AudioStream?
        get() = audioStreams.getOrNull(0)

    val videoStream: VideoStream?
        get() = videoStreams.getOrNull(0)
}
