package app.core2;

/** Stand-in for a Mobile Ads SDK internal (not served). */
public final class ClockProviders {
    public static final ClockProvider CLOCK = null;
    public static final PackageNameProvider PACKAGE_NAME = null;
}
