package app.core2;

/** Stand-in for a Mobile Ads SDK internal (not served): the ad view's client; no ad manager. */
public final class AdViewClient {
    public RemoteAdManager adManager;
}
