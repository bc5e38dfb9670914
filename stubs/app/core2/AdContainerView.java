package app.core2;

/** Stand-in for a Mobile Ads SDK internal (not served): plain defaults. */
public class AdContainerView {
    public Config getAdConfig() {
        return null;
    }

    public ads.AdRequestInfo getRequestInfo() {
        return null;
    }

    public android.content.Context getContext() {
        return null;
    }

    /** Its ad settings. */
    public static class Config {
        public boolean reportsEvents;
        public boolean alternateModeAllowed;
    }
}
