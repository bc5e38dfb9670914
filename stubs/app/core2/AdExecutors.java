package app.core2;

/** Stand-in for a Mobile Ads SDK internal (not served). */
public final class AdExecutors {
    public static final TaskExecutor BACKGROUND = null;
}
