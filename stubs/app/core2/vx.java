package app.core2;

/** Stand-in for a Mobile Ads script event handler (not served): type only. */
public interface vx {
}
