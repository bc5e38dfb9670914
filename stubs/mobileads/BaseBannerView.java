package mobileads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import app.core2.AdViewClient;
import com.google.android.gms.ads.AdListener;

/**
 * Stand-in for the Mobile Ads SDK's BaseAdView (not served): it keeps its settings and loads
 * nothing, so the banner stays empty.
 */
public class BaseBannerView extends FrameLayout {
    public final AdViewClient client = new AdViewClient();
    public BannerSize adSize;
    public String adUnitId;
    public AdListener adListener;

    public BaseBannerView(Context context) {
        super(context);
    }

    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void load(BannerRequest request) {
        Log.i("BannerView", "ads stand-in: no banner is loaded for " + adUnitId);
    }
}
