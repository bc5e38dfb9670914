package app.core.util

import android.os.Handler
import android.os.Looper

inline fun <T> ifNull(value: T?, block: () -> Unit) {
    if (value == null) block()
}

fun runOnMainThread(block: () -> Any?) {
    Handler(Looper.getMainLooper()).post { block() }
}
