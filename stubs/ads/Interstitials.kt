// Stand-in for the app's interstitial ad calls (AdMob is not served): no ad is loaded or shown,
// each call is only logged.
package ads

import android.app.Activity
import android.util.Log

fun showInterstitial(activity: Activity) {
    Log.i("Ads", "interstitial skipped")
}

/** The ad shown after a file is picked, with a dialog for duration ms: nothing is shown. */
class AdDialogRunnable(val activity: Activity, val duration: Long) : Runnable {
    override fun run() {
        Log.i("Ads", "interstitial after file select skipped")
    }
}

/** The ad shown when the save dialog is dismissed: nothing is shown. */
class InterstitialAdRunnable(val activity: Activity, val duration: Long) : Runnable {
    override fun run() {
        Log.i("Ads", "interstitial on dismiss skipped")
    }
}
