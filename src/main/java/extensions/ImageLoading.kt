@file:JvmName("ImageLoading")

package extensions

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import imageloading.LoadOptions

/** Loads the image at [path] (a uri or a file path) with Glide, showing [placeholder] until it arrives or if it fails. */
@JvmOverloads
fun ImageView.loadImage(path: String?, @DrawableRes placeholder: Int? = null, options: LoadOptions? = null) {
    var request = Glide.with(this).load(path)
    if (placeholder != null) request = request.placeholder(placeholder).error(placeholder)
    options?.transition?.let { request = request.transition(DrawableTransitionOptions.with(it)) }
    request.into(this)
}

/** Shows the drawable resource [res] through Glide. */
fun ImageView.loadDrawable(@DrawableRes res: Int) {
    Glide.with(this).load(res).into(this)
}
