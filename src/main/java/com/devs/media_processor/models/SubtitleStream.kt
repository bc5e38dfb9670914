/*
 * Records a subtitle stream's index, codec, type and language, none of them nullable.
 */
package com.devs.media_processor.models

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class SubtitleStream(
    val index: Int,
    val codec: String,
    val type: String,
    val language: String,
) : Serializable
