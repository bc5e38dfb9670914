package ads;

import android.content.Context;
import android.util.Log;

/** Stand-in for the Mobile Ads SDK start-up (not served): there is nothing to start; it is logged. */
public final class AdSdk {
    public static void initSdk(Context context) {
        Log.i("AdSdk", "mobile ads SDK stand-in: no ads are loaded");
    }
}
