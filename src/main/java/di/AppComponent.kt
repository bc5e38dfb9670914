package di

import android.app.Application
import converter.StoragePaths
import javax.inject.Provider
import media.scan.MediaStoreSource
import source.MediaSource
import usecase.GetAudiosUseCase
import usecase.GetFileDetailsUseCase
import usecase.GetVideosUseCase

/**
 * The media part of the app's dependency container: the MediaStore source and the use cases over
 * it. The app creates it with [of] as it starts; view models find it through [current].
 */
class AppComponent(val appModule: AppModule) {
    private val mediaSource: MediaSource by lazy { MediaStoreSource(appModule.application) }

    val useCaseProvider = Provider { mediaSource }
    val getVideosUseCaseProvider = Provider { GetVideosUseCase(mediaSource) }
    val getAudiosUseCaseProvider = Provider { GetAudiosUseCase(mediaSource) }
    val getFileDetailsUseCaseProvider = Provider { GetFileDetailsUseCase(mediaSource) }

    companion object {
        @Volatile
        @JvmStatic
        var current: AppComponent? = null
            private set

        @JvmStatic
        @Synchronized
        fun of(application: Application): AppComponent =
            current?.takeIf { it.appModule.application === application }
                ?: AppComponent(AppModule(application, StoragePaths(application))).also { current = it }
    }
}
