package helpers;

import android.widget.ImageView;

import extensions.ImageLoading;
import imageloading.LoadOptions;

/**
 * The image-loading helpers that the home screens import; the images are loaded by
 * extensions.ImageLoading.
 */
public class Checks {
    public static void loadImage(ImageView view, String path, Integer placeholder, LoadOptions options) {
        ImageLoading.loadImage(view, path, placeholder, options);
    }

    /** The default-arguments form: no options. */
    public static void loadResourceImage$default(ImageView view, int res, LoadOptions options, int defaultsMask) {
        ImageLoading.loadDrawable(view, res);
    }
}
