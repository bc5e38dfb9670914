package mobileads;

/** Stand-in for the Mobile Ads SDK's AdRequest and its builder (not served): an empty request. */
public final class BannerRequest {
    public BannerRequest(Builder builder) {
    }

    public static final class Builder {
    }
}
