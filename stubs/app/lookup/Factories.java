package app.lookup;

/** Stand-in for a Mobile Ads SDK internal (not served). */
public final class Factories {
    public static final Factory DEFAULT = null;
}
