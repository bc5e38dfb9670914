package app.core2;

/** Stand-in for a Mobile Ads SDK internal (not served). */
public interface ResourceReleaser {
    void release(Object resource);
}
