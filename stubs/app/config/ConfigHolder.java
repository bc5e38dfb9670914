package app.config;

/** Stand-in for a Mobile Ads SDK internal (not served): plain defaults. */
public class ConfigHolder {
    public final Object lock = new Object();
    public app.core2.AdConfig config;

    public app.core2.AdConfig getConfig() {
        return config;
    }
}
