package app.core2;

/** Stand-in for a Mobile Ads SDK internal (not served): the ad manager's destroy, pause, resume. */
public interface RemoteAdManager {
    void destroy();

    void pause();

    void resume();
}
