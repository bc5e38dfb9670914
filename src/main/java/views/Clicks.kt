package views

import android.view.View
import app.ext.setOnThrottledClick

/** The throttled click of [app.ext.setOnThrottledClick], under the name the file list imports. */
fun View.letOnClick(action: () -> Unit) = setOnThrottledClick(action)
