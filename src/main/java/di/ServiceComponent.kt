package di

import app.tracker.AsyncValue
import converter.ConverterInfo

/** The conversion service's view of the app's one dependency container. */
class ServiceComponent(private val graph: AppGraphImpl) {
    val dependencies: AppModule get() = graph.appModule

    fun processTracker(): AsyncValue<ConverterInfo> = graph.convertTracker()
}
