package app.core.util

import android.app.Service
import app.core.inject.ServiceHelperJvmKt
import di.AppGraphImpl
import di.ServiceComponent

/** Finds the app's dependency container for the conversion service. */
object ComponentFinder {
    @JvmStatic
    fun from(service: Service): Any = ServiceComponent(ServiceHelperJvmKt.getComponent(service) as AppGraphImpl)

    /** The container the app created at start (MApplication.onCreate). */
    @JvmStatic
    fun resolve(owner: Any): Any = AppGraphImpl.current!!
}
