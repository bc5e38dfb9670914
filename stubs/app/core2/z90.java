package app.core2;

/** Stand-in for the Mobile Ads SDK's debug-logging state (not served): a lock and an off switch. */
public final class z90 {
    public static final Object b = new Object();
    public static boolean c;
}
