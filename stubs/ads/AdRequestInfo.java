package ads;

/** Stand-in for a Mobile Ads SDK internal (not served): plain defaults. */
public class AdRequestInfo {
    public String requestId;
}
