package app.core2;

/** Stand-in for a Mobile Ads SDK internal (not served). */
public final class MapSizes {
    public static int capacityFor(int expectedSize) {
        return expectedSize;
    }
}
