package mobileads;

import android.content.Context;

/** Stand-in for the Mobile Ads SDK's AdView (not served); see BaseBannerView. */
public final class BannerView extends BaseBannerView {
    public BannerView(Context context) {
        super(context);
    }
}
