package app.core2;

/** Stand-in for a Mobile Ads SDK internal (not served). */
public final class ConfigProviders {
    public static final ConfigValueProvider PROVIDER = null;
}
