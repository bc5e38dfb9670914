package app.ui

import android.content.Intent
import app.core.util.replace
import app.onboarding.OnBoardingFragment
import app.sharing.AppPreferences
import app.ui.dialog.UpdateDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import videoeditor.compressor.video.MainActivity
import videoeditor.compressor.video.SplashActivity

/**
 * Waits animationDuration, then on the main thread shows the update dialog, onboarding or
 * MainActivity.
 */
suspend fun SplashActivity.splashAnimateCoroutine(){
    coroutineScope {
    // coroutineScope returns only after the launched block has finished.
    delay(animationDuration); launch(Dispatchers.Main) {

    if (RemoteConfigValues.isAppVersionSupported()) UpdateDialog().show(
        supportFragmentManager, "APPUPDATEDIALOG"
    ) else {
        // if first time launched then show on boarding fragment
        if (AppPreferences.preferences.getBoolean("is_first_run", true)) {

            // load our on boarding fragment
            replace(OnBoardingFragment(), binding.frameContainer.id)
        }
        // app already installed on device
        else {
            // load main MainActivity
            startActivity(
                Intent(
                    this@splashAnimateCoroutine,
                    MainActivity::class.java
                )
            )
            // Ends the splash activity so Back does not return to it.
            finish()
        }
    }
}
    }
}

/** The block SplashActivity launches on each focus gain: runs [splashAnimateCoroutine] on it. */
class SplashAnimateCoroutine(private val activity: SplashActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.splashAnimateCoroutine()
}
