package extensions

import android.view.View
import app.ext.setOnThrottledClick

/** The throttled click of [app.ext.setOnThrottledClick], under the name the noise reducer imports. */
fun View.onClick(action: () -> Unit) = setOnThrottledClick(action)
