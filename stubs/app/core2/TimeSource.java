package app.core2;

/** Stand-in for a Mobile Ads SDK internal (not served): type only. */
public interface TimeSource {
}
