/*
 * Empty ad listener that AdmobBanner swaps onto its banner during destroy.
 */
package devs.common.admob;

import com.google.android.gms.ads.AdListener;

public final class AdmobBannerListener extends AdListener {
}
