package ads;

import android.app.Activity;
import android.util.Log;

import devs.common.admob.AdmobBanner;

/** Stand-in for the in-house ad module's banner load task (not served): nothing is loaded, the container stays empty. */
public final class BannerLoadTask implements Runnable {
    public final AdmobBanner banner;
    public final Activity activity;

    public BannerLoadTask(AdmobBanner banner, Activity activity) {
        this.banner = banner;
        this.activity = activity;
    }

    @Override
    public void run() {
        Log.i("BannerLoadTask", "ads stand-in: no banner for " + banner.adUnitId);
    }
}
