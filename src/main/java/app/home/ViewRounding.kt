package app.home

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.annotation.DrawableRes

/** Clips the view to a rectangle with [radiusDp] rounded corners and, for an image view, shows [icon]. */
fun View.round(radiusDp: Float, @DrawableRes icon: Int) {
    val radius = radiusDp * resources.displayMetrics.density
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) =
            outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
    clipToOutline = true
    (this as? ImageView)?.setImageResource(icon)
}
