package ads;

import android.app.Application;
import android.util.Log;

/**
 * Stand-in for the in-house ad manager (not served; no ads are loaded): it keeps the app's ad
 * provider, and an ad type is enabled while the provider says ads are on.
 */
public final class AdManager {
    public static AdManager instance;
    public AdProvider provider;

    public AdManager(Object unused) {
    }

    public static void initialize(Application application, AdProvider provider) {
        if (instance == null) {
            instance = new AdManager(null);
        }
        instance.provider = provider;
        Log.i("AdManager", "ads initialized, enabled=" + provider.isEnabled());
    }

    public boolean isAdTypeEnabled(int type) {
        return provider != null && provider.isEnabled();
    }
}
