// Plain type stand-ins for the AdMob and ExoPlayer internals that app/core2/MediaInfoParser.java
// implements and touches besides its media probe (merged-in library code that the app never
// reaches): only the members that file uses, with no behaviour of their own.
package app.core2

import android.os.ParcelFileDescriptor
import android.os.RemoteException
import android.view.Display
import ads.ErrorParcel

interface ContinuousLoader {
    fun continueLoading(position: Long): Boolean
    fun getNextLoadPosition(): Long
}

interface AdInitListener {
    fun onInitialize()
}

interface TaskRunnerBinder {
    fun attach(runner: TaskRunner)
}

interface ListenerAction {
    fun invoke(listener: Any?)
}

interface DisplayCallback {
    fun onDisplay(holder: DisplayHolder)
}

interface ClientCallback {
    @Throws(RemoteException::class)
    fun onError(error: ErrorParcel)

    @Throws(RemoteException::class)
    fun onFileReady(descriptor: ParcelFileDescriptor?)
}

class ErrorInfo(@JvmField val message: String, @JvmField val code: Int)

class AdLoadInfo

interface LoadInfoListener {
    fun onLoadInfo(info: AdLoadInfo)
}

class AdState

interface AdStateListener {
    fun onStateChanged(state: AdState)
}

interface MediaEventListener

class AdEvent(@JvmField val type: String) {
    @JvmField var adId: Long? = null
    @JvmField var eventName: String? = null
    @JvmField var errorCode: Int? = null

    companion object {
        @JvmStatic
        fun toQueryString(event: AdEvent): String =
            listOfNotNull("type" to event.type, event.adId?.let { "id" to it }, event.eventName?.let { "event" to it },
                event.errorCode?.let { "code" to it }).joinToString("&") { "${it.first}=${it.second}" }
    }
}

class DisplayHolder {
    @JvmField var tracker: Any? = null
}

class DisplayTracker {
    companion object {
        @JvmStatic
        fun updateDisplay(tracker: DisplayTracker, display: Display?) {
        }
    }
}

interface TaskListener

interface TaskRunner {
    fun setListener(listener: TaskListener)
}

interface AfmaEventTarget {
    fun sendEvent(query: String)
}
