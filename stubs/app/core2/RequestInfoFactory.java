package app.core2;

/** Stand-in for a Mobile Ads SDK internal (not served): provides nothing. */
public class RequestInfoFactory implements ValueProvider<ads.AdRequestInfo> {
    @Override
    public ads.AdRequestInfo get() {
        return null;
    }
}
