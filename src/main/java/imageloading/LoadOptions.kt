package imageloading

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

/** How an image is shown once loaded: [transition] fades it in when set. */
class LoadOptions {
    @JvmField
    var transition: DrawableCrossFadeFactory? = null
}
