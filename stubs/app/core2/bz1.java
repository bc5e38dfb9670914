package app.core2;

/** Stand-in for a Mobile Ads SDK internal (not served): attaches a name to a pending task; does nothing. */
public final class bz1 {
    public static void b(iz1 task, String name) {
    }
}
