package app.core2;

/** Stand-in for a Mobile Ads script engine (not served): removes an event handler. */
public interface r00 {
    void M0(String event, vx handler);
}
