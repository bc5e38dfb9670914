/*
 * Pairs an input MediaInfo with its output; status starts IN_QUEUE, the message starts null, and
 * both re-encode flags start false, all changeable later.
 */
package com.devs.media_processor.models

import androidx.annotation.Keep
import processing.ProcessState

@Keep
data class MediaProcessInfo(
    val processId: Int = 0,
    val input: MediaInfo,
    val output: OutputMediaInfo,
    var processStatus: ProcessState = ProcessState.IN_QUEUE,
    var statusMsg: String? = null,
    var needReEncodeVideo: Boolean = false,
    var needReEncodeAudio: Boolean = false
)
