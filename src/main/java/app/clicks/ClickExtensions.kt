package app.clicks

import android.view.View
import app.ext.setOnThrottledClick

/** The throttled click of [app.ext.setOnThrottledClick], under the name the settings screen calls. */
object ClickExtensions {
    @JvmStatic
    fun setOnClick(view: View, action: Function0<*>) = view.setOnThrottledClick { action() }
}
