/*
 * Holds the settings for one output media file. The path, title and format must be given, while
 * every other field defaults to null or false when omitted.
 */
package com.devs.media_processor.models

import androidx.annotation.Keep

import media.MediaFormat

/**
 * Keep stops code shrinking from removing or renaming this class, so its fields keep their names.
 */
@Keep
data class OutputMediaInfo(
    val path: String,
    val title: String,
    val format: MediaFormat,
    val resolution: String? = null,
    val frameRate: Float? = null,
    val vCodec: CodecInfo? = null,
    val aCodec: CodecInfo? = null,
    val rotation: Int? = null,
    val flip: Int? = null,
    val vBitrate: Int? = null,
    val aBitrate: Int? = null,
    val vQuality: Int? = null,
    val aQuality: Int? = null,
    val libX264Compression: Boolean = false,
    val forceEncodeVideo: Boolean = false,
    val forceEncodeAudio: Boolean = false,
    val trackIds: List<String>? = null,
)
