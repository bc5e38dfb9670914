package app.core2;

/** Stand-in for a Mobile Ads SDK internal (not served): the HTTP stage's provider. */
public final class HttpStageProviders {
    public static final ValueProvider PROVIDER = null;
}
