package app.core2;

/** Stand-in for a Mobile Ads SDK internal (not served): the ad manager's destroy, pause, resume. */
public interface bp {
    void J();

    void G();

    void y();
}
