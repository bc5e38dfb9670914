package app.core2;

/** Stand-in for a Mobile Ads SDK internal (not served). */
public final class Executors {
    public static final Executor DEFAULT = null;
}
