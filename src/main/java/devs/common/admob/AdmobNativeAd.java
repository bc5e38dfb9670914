package devs.common.admob;

import android.util.Log;

/**
 * Holds nothing to release, so destroy only logs; pause and resume keep the empty defaults.
 */
public final class AdmobNativeAd extends BaseAdLoader {
    protected AdmobNativeAd() {
        super(null);
    }

    @Override
    public void destroy() {
        Log.d("ADMOB_AD_LOG", "destroy: NativeAd");
    }
}
