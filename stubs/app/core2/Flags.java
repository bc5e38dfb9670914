package app.core2;

/** Stand-in for a Mobile Ads SDK internal (not served): the flags it names. */
public final class Flags {
    public static final Flag<Boolean> APP_OPEN_ENABLED = new Flag<>();
    public static final Flag<Integer> APP_OPEN_LIMIT = new Flag<>();
    public static final Flag<Boolean> APP_OPEN_NO_TEST = new Flag<>();
    public static final Flag<Boolean> ALTERNATE_MODE = new Flag<>();
}
