package app.core2;

/** Stand-in for a Mobile Ads SDK internal (not served): loads nothing. */
public interface AdRequester {
    AdLoadResult load(AdFormat format, android.content.Context context, AdRequestConfig config, ResultCallback callback);
}
