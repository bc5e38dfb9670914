/*
 * Builds and registers the app-wide object graph. Two trackers sit in one preferences file, there
 * is an app coroutine scope, providers hand out the dispatcher, scope and reduce task, and the
 * media component shares the same AppModule. Construction sets current, so the newest graph is the
 * one later lookups find.
 */
package di

import android.app.Application
import android.content.Context
import app.tracker.AsyncValue
import converter.ConverterInfo
import converter.NRProcessingInfo
import converter.StoragePaths
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import videoeditor.compressor.video.service.SolteRiaTask

/**
 * The one dependency container: the app creates it (MApplication.onCreate) and components look it
 * up through their application; if the app has not created one, the first lookup does.
 */
class AppGraphImpl(val appModule: AppModule, unused: Any?) : AppGraph {
    /**
     * Both trackers read the same "process_tracker" file, kept apart by their keys
     * "noise_reduction" and "conversion". They are created eagerly when the graph is built.
     */
    private val reducerTracker = AsyncValue(
        appModule.application.getSharedPreferences("process_tracker", Context.MODE_PRIVATE),
        "noise_reduction",
        NRProcessingInfo::class.java
    )
    private val converterTracker = AsyncValue(
        appModule.application.getSharedPreferences("process_tracker", Context.MODE_PRIVATE),
        "conversion",
        ConverterInfo::class.java
    )
    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the others or the scope
     * itself.
     */
    private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * The lambda runs on each get(), so it hands back whatever SolteRiaTask.instance holds at that
     * moment.
     */
    val reduceTaskProvider = Provider<SolteRiaTask> { SolteRiaTask.instance }
    val dispatcherProvider = Provider<CoroutineDispatcher> { Dispatchers.IO }
    val lifeCycleProvider = Provider<CoroutineScope> { appScope }

    fun processTracker(): AsyncValue<NRProcessingInfo> = reducerTracker

    fun convertTracker(): AsyncValue<ConverterInfo> = converterTracker

    val mediaComponent = AppComponent(appModule)

    /**
     * Runs after every property above is initialised, mediaComponent included, so current never
     * points at a half-built graph.
     */
    init {
        current = this
    }

    companion object {
        @Volatile
        var current: AppGraphImpl? = null
            private set

        @JvmStatic
        @Synchronized
        fun of(application: Application): AppGraphImpl {
            // Reuses the current graph only when it was built for this very Application, compared
            // by identity. Otherwise it builds a new one, whose init then replaces current;
            // @Synchronized keeps two first lookups from both building.
            return current?.takeIf { it.appModule.application === application }
                ?: AppGraphImpl(AppModule(application, StoragePaths(application)), null)
        }
    }
}
