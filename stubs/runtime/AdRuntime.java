package runtime;

/** Stand-in for a Mobile Ads SDK internal (not served): plain defaults. */
public final class AdRuntime {
    public static final AdRuntime INSTANCE = new AdRuntime();
    public final Clock clock = new Clock();

    /** Its clock. */
    public static class Clock {
        public long currentTimeMillis() {
            return 0L;
        }
    }
}
