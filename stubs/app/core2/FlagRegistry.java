package app.core2;

/** Stand-in for a Mobile Ads SDK internal (not served). */
public final class FlagRegistry {
    public static final FlagRegistry INSTANCE = new FlagRegistry();
    public final FlagValues values = new FlagValues();
}
