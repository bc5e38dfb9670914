package app.core2;

/** Stand-in for a Mobile Ads SDK internal (not served): plain defaults. */
public class RequestModule {
    public Request request;

    /** Its request. */
    public static class Request {
        public android.os.Bundle extras;
        public android.content.pm.PackageInfo packageInfo;
        public java.util.List<String> experimentIds;
    }
}
