package compat

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat

/** Starts a service the way the platform allows (a foreground start on Android 8+). */
object PermissionCompat {
    @JvmStatic
    fun startService(context: Context, intent: Intent) = ContextCompat.startForegroundService(context, intent)
}
