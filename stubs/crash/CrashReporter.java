package crash;

import android.util.Log;

/** Stand-in for Firebase Crashlytics (not served): a recorded exception is logged to logcat. */
public final class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Log.e("CrashReporter", "non-fatal exception recorded", throwable);
    }
}
