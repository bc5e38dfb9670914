package app.core2;

/** Stand-in for a Mobile Ads SDK internal (not served): checks nothing. */
public final class BuilderChecks {
    public static void checkSet(Object value, Class<?> type) {
    }
}
