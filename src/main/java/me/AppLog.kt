/*
 * A single shared logger for logcat: info uses the fixed tag AppLog, while errors take the
 * caller's tag.
 */
package me

import android.util.Log

/** The app's logger: writes to logcat. */
object AppLog {
    val logger = Logger()

    class Logger {
        fun info(message: String) {
            Log.i("AppLog", message)
        }

        fun error(tag: String, message: String, error: Throwable) {
            Log.e(tag, message, error)
        }
    }
}
