package app.lookup;

/** Stand-in for a Mobile Ads SDK internal (not served): type only. */
public interface Factory {
}
