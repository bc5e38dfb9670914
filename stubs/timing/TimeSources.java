package timing;

/** Stand-in for a Mobile Ads SDK internal (not served). */
public final class TimeSources {
    public static final app.core2.TimeSourceProvider PROVIDER = null;
}
