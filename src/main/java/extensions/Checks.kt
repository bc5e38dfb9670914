package extensions

import android.widget.ImageView
import androidx.annotation.DrawableRes

/** The helpers ConverterProgressDialog reaches as extensions.Checks. */
object Checks {
    /** Runs block; a failure is swallowed (util.Checks.runSafely). */
    fun safeRun(block: () -> Unit) {
        util.Checks.runSafely(block)
    }

    fun loadImage(view: ImageView, path: String?, @DrawableRes placeholder: Int) = view.loadImage(path, placeholder)
}
