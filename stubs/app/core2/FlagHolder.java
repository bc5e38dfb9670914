package app.core2;

/** Stand-in for a Mobile Ads SDK internal (not served). */
public final class FlagHolder {
    public static final FlagHolder INSTANCE = new FlagHolder();
    public final FlagValues flags = new FlagValues();
}
