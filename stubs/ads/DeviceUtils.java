package ads;

/** Stand-in for a Mobile Ads SDK internal (not served): plain default. */
public final class DeviceUtils {
    public static boolean check(android.content.Context context) {
        return false;
    }
}
