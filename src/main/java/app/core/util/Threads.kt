package app.core.util

import android.os.Handler
import android.os.Looper

inline fun <T> ifNull(value: T?, block: () -> Unit) {
    if (value == null) block()
}

/** Runs the block now when called on the main thread, else posts it there. */
fun runOnMainThread(block: () -> Any?) {
    if (Looper.myLooper() == Looper.getMainLooper()) block()
    else Handler(Looper.getMainLooper()).post { block() }
}
