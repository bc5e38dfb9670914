package app.core2;

/** Stand-in for a Mobile Ads SDK internal (not served). */
public final class NameProviders {
    public static final NameValueProvider PROVIDER = null;
}
