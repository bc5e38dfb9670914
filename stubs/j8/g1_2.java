package j8;

import android.util.Log;

/** Stand-in for the Mobile Ads client logger (obfuscated j8.g1_2; not served): to logcat. */
public final class g1_2 {
    public static void a(String message) {
        Log.d("Ads", message);
    }
}
