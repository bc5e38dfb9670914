package ads;

/** Stand-in for the in-house ad module's provider interface (not served): the app supplies whether ads are on and its ad unit ids. */
public interface AdProvider {
    boolean isEnabled();

    String getBannerAdUnitId();

    String getInterstitialAdUnitId();
}
