package app.core2;

/** Stand-in for a Mobile Ads SDK internal (not served). */
public final class BackgroundExecutors {
    public static final BackgroundExecutorProvider PROVIDER = null;
}
