package ads;

/** Stand-in for a Mobile Ads SDK internal (not served): logs nothing. */
public final class AppLogger {
    public static void logWarning(String message, Exception error) {
    }

    public static void logError(String message) {
    }
}
