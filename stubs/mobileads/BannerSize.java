package mobileads;

import android.content.Context;

/** Stand-in for the Mobile Ads SDK's AdSize (not served): a width and height in dp. */
public final class BannerSize {
    public static final BannerSize SMART_BANNER = new BannerSize(-1, -2);
    public final int width;
    public final int height;

    public BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static BannerSize getAdaptiveSize(Context context, int width) {
        return new BannerSize(width, 50);
    }
}
