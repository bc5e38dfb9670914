/*
 * Immutable, serializable record of one audio stream; @Keep stops code shrinkers from removing or
 * renaming it.
 */
package com.devs.media_processor.models

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AudioStream(
    val index: Int,
    val codec: String,
    val type: String,
    val language: String,
    val bitrate: Int,
    val sampleRate: Int,
    val channels: String
) : Serializable
