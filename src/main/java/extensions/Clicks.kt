package extensions

import android.view.View
import app.ext.setOnThrottledClick

/** The throttled click of [app.ext.setOnThrottledClick], under the name the noise reducer imports. */
fun View.onClick(action: () -> Unit) = setOnThrottledClick(action)

/** The same throttled click under the name NoiseReducerFragment imports. */
fun View.setClickAction(action: () -> Unit) = setOnThrottledClick(action)
