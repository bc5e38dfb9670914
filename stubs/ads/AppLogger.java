package ads;

import android.util.Log;

/** Stand-in for the Mobile Ads SDK's logger (not served): exceptions and verbose lines go to logcat. */
public final class AppLogger {
    public static void logException(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void logVerbose(String message) {
        Log.v("Ads", message);
    }

    public static void logWarning(String message, Exception error) {
    }

    public static void logError(String message) {
    }
}
