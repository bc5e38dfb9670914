package app.core2;

/** Stand-in for a Mobile Ads SDK internal (not served): plain defaults. */
public class AdResponse {
    public Settings settings;

    /** Its settings. */
    public static class Settings {
        public int timeout;
    }
}
