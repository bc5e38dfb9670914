package app.core2;

/** Stand-in for a Mobile Ads SDK internal (not served). */
public enum StageKey {
    GMS_SIGNALS, BUILD_URL, HTTP, PRE_PROCESS
}
