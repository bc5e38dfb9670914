package j8;

import android.util.Log;

/** Stand-in for the Mobile Ads SDK's warning logger (not served): logs to logcat. */
public final class g1_2 {
    public static void l(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
