package app.core2;

/** Stand-in for a Mobile Ads script-session listener (not served). */
public interface oa0 {
    void g(Object session);
}
