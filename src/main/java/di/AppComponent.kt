package di

import android.app.Application
import javax.inject.Provider
import media.scan.MediaStoreSource
import source.MediaSource
import usecase.GetAudiosUseCase
import usecase.GetFileDetailsUseCase
import usecase.GetVideosUseCase

/**
 * The media part of the app's one dependency container ([AppGraphImpl]): the MediaStore source and
 * the use cases over it. View models find it through [current].
 */
class AppComponent(val appModule: AppModule) {
    private val mediaSource: MediaSource by lazy { MediaStoreSource(appModule.application) }

    val useCaseProvider = Provider { mediaSource }
    val getVideosUseCaseProvider = Provider { GetVideosUseCase(mediaSource) }
    val getAudiosUseCaseProvider = Provider { GetAudiosUseCase(mediaSource) }
    val getFileDetailsUseCaseProvider = Provider { GetFileDetailsUseCase(mediaSource) }

    companion object {
        @JvmStatic
        val current: AppComponent?
            get() = AppGraphImpl.current?.mediaComponent

        @JvmStatic
        fun of(application: Application): AppComponent = AppGraphImpl.of(application).mediaComponent
    }
}
