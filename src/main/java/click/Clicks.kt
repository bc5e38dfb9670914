package click

import android.view.View
import app.ext.setOnThrottledClick

/** The throttled click of [app.ext.setOnThrottledClick], under the name the converter dialog imports. */
fun View.onClick(action: () -> Unit) = setOnThrottledClick(action)
