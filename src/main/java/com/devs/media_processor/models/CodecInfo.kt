/*
 * Pairs a codec string with a reEncode flag that defaults to false.
 */
package com.devs.media_processor.models

import androidx.annotation.Keep

@Keep
data class CodecInfo(
    val codec: String,
    val reEncode: Boolean = false
)
