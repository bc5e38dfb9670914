/*
 * Holds a width, height and percent, each defaulting to zero.
 */
package com.devs.media_processor.models

import androidx.annotation.Keep

@Keep
data class Size(
    val width: Int = 0,
    val height: Int = 0,
    val percent: Int = 0,
)
