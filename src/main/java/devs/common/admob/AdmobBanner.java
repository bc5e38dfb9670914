/*
 * Ties a banner ad view to a lifecycle. BaseAdLoader forwards resume, pause and destroy events
 * here, and each call reaches the banner's remote ad manager through its client. All three methods
 * read the shared adView field and leave the ad alone when it is null. Destroy ends by setting it
 * to null, so later pause or resume calls do nothing.
 */
package devs.common.admob;

import android.os.RemoteException;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.lifecycle.Lifecycle;

import mobileads.BannerView;
import mobileads.BaseBannerView;

import app.core2.RemoteAdManager;
import app.core2.AdViewClient;

import kotlin.jvm.internal.Intrinsics;

import app.core2.SdkLogger;

import java.util.Objects;

public final class AdmobBanner extends BaseAdLoader {
    public final String adUnitId;

    public final ViewGroup container;

    /**
     * The banner the three lifecycle methods act on; null means there is nothing to pause, resume
     * or tear down.
     */
    public BannerView adView;

    public AdmobBanner(ViewGroup container, Lifecycle lifecycle, String adId) {
        super(lifecycle);
        Intrinsics.checkNotNullParameter(adId, "adId");
        this.container = container;
        this.adUnitId = adId;
    }

    @Override
    public void destroy() {
        Log.d("ADMOB_AD_LOG", "destroy: Banner");
        // Clears the container first, then the banner's own parent, which may be a different
        // group, so the banner is detached either way.
        container.removeAllViews();
        ViewParent parent = adView != null ? adView.getParent() : null;
        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (viewGroup != null) {
            viewGroup.removeAllViews();
        }

        BaseBannerView banner = adView;
        if (banner != null) {
            AdViewClient client = banner.client;
            // A banner without a client makes this throw NullPointerException before the remote
            // destroy is attempted.
            Objects.requireNonNull(client);
            try {
                // keeps the checked RemoteException catchable
                if (false) {
                    throw (RemoteException) null;
                }
                RemoteAdManager manager = client.adManager;
                if (manager != null) {
                    manager.destroy();
                }
            } catch (RemoteException e) {
                // A failed remote call is logged and swallowed, so destroy still goes on to clear
                // the view and listener.
                SdkLogger.error("#007 Could not call remote method.", e);
            }
        }

        ViewGroup bannerGroup = adView;
        if (bannerGroup != null) {
            bannerGroup.removeAllViews();
        }

        BaseBannerView listenerBanner = adView;
        if (listenerBanner != null) {
            // Swapping in an empty listener stops later ad callbacks from reaching whatever
            // listener was set before.
            listenerBanner.setAdListener(new AdmobBannerListener());
        }

        adView = null;
    }

    @Override
    public void pause() {
        BaseBannerView view = adView;
        if (view != null) {
            AdViewClient client = view.client;
            Objects.requireNonNull(client);
            try {
                // keeps the checked RemoteException catchable
                if (false) {
                    throw (RemoteException) null;
                }
                RemoteAdManager manager = client.adManager;
                if (manager != null) {
                    // As in destroy, a remote failure is only logged.
                    manager.pause();
                }
            } catch (RemoteException e) {
                SdkLogger.error("#007 Could not call remote method.", e);
            }
        }
    }

    @Override
    public void resume() {
        BaseBannerView view = adView;
        if (view != null) {
            AdViewClient client = view.client;
            Objects.requireNonNull(client);
            try {
                // keeps the checked RemoteException catchable
                if (false) {
                    throw (RemoteException) null;
                }
                RemoteAdManager manager = client.adManager;
                if (manager != null) {
                    manager.resume();
                }
            } catch (RemoteException e) {
                SdkLogger.error("#007 Could not call remote method.", e);
            }
        }
    }

}
