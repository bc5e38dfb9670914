package app.core2;

/** Stand-in for a Mobile Ads SDK internal (not served). */
public final class GmsSignalProviders {
    public static final ValueProvider PROVIDER = null;
}
