package com.devs.media_processor.models

import androidx.annotation.Keep

import java.io.Serializable

/**
 * Language, bitrate and fps are nullable; width, height and rotation must always be given.
 */
@Keep
data class VideoStream(
    val index: Int,
    val codec: String,
    val type: String,
    val language: String?,
    val bitrate: Int?,
    val width: Int,
    val height: Int,
    val fps: Float?,
    val rotation: Int,
) : Serializable {
    // The shorter side of the frame, e.g. 1080 for 1920x1080 or 1080x1920
    fun getResolution(): Int = minOf(height, width)
}
