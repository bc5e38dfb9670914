package ads;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import devs.common.admob.AdmobBanner;

/** Stand-in for the in-house ad module's banner listener (not served): no ad loads, so it is never called. */
public final class BannerAdListener extends AdListener {
    public final AdmobBanner banner;
    public final Activity activity;

    public BannerAdListener(AdmobBanner banner, Activity activity) {
        this.banner = banner;
        this.activity = activity;
    }
}
