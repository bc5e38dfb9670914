package app.ui

import android.view.View
import app.ext.setOnThrottledClick

/** The throttled click of [app.ext.setOnThrottledClick], under the names the recorder calls. */
object ClickUtils {
    @JvmStatic
    fun setClickAction(view: View, action: Function0<*>) = view.setOnThrottledClick { action() }

    @JvmStatic
    fun setOnClick(view: View, action: Function0<*>) = setClickAction(view, action)
}
