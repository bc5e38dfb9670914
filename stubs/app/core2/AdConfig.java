package app.core2;

/** Stand-in for a Mobile Ads SDK internal (not served): plain defaults. */
public class AdConfig {
    public boolean enabled;
}
