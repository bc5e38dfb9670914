package app.core2;

/** Stand-in for a Mobile Ads SDK internal (not served). */
public final class LogIdProviders {
    public static final LogIdProvider PROVIDER = null;
}
