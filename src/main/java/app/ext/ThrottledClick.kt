package app.ext

import android.os.SystemClock
import android.view.View

/** Clicks closer than this to the last one that ran are dropped. */
private const val THROTTLE_MS = 500L

/** Runs [action] on a click, ignoring clicks that follow the last handled one within [THROTTLE_MS]. */
fun View.setOnThrottledClick(action: () -> Unit) {
    var last: Long? = null
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (last == null || now - last!! >= THROTTLE_MS) {
            last = now
            action()
        }
    }
}
