/*
 * Lifecycle-bound ad holder whose destroy only logs; pause and resume keep BaseAdLoader's empty
 * defaults.
 */
package devs.common.admob;

import android.util.Log;

import androidx.lifecycle.Lifecycle;

public final class AdmobNativeAd extends BaseAdLoader {
    protected AdmobNativeAd(Lifecycle lifecycle) {
        super(lifecycle);
    }

    @Override
    public void destroy() {
        Log.d("ADMOB_AD_LOG", "destroy: NativeAd");
    }
}
