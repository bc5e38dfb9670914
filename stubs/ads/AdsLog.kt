// Plain stand-ins for the AdMob SDK's logger and error parcel that app/core2/MediaInfoParser.java
// touches (merged-in library code): the logger writes to logcat.
package ads

import android.util.Log

class ErrorParcel(@JvmField val message: String?, @JvmField val code: Int)

object AppLogger {
    @JvmStatic
    fun logException(message: String, error: Throwable) {
        Log.e("Ads", message, error)
    }

    @JvmStatic
    fun logVerbose(message: String) {
        Log.v("Ads", message)
    }
}
