/*
 * Parses the chosen file into a MediaInfo, stores it in mediaInfo under the request's title, and
 * passes it to startDenoising only if it has audio streams. With no audio, or on any exception
 * from parsing or denoising, it clears isDenoising, sets loading to true and shows an error toast.
 */
package app.ui

import app.core2.MediaInfoParser
import com.devs.media_processor.models.MediaInfo
import me.AppLog
import model.FileModel

suspend fun MainActivityViewModel.onFileSelectedCoroutine(
    request: FileModel,
    onComplete: () -> Unit
){
    try {
        AppLog.logger.info("File Selected starting info extraction")
        val parser = MediaInfoParser(appInfo.application)
        // The cast throws if the parser returns another type; the catch below handles it.
        val info = parser.parseMediaInfo(request.uri) as MediaInfo
        info.title = request.title
        mediaInfo = info


        AppLog.logger.info("File Selected info extracted")

        if (info.audioStreams.isEmpty()) {
            showError("This file has no Audio")
            isDenoising.postValue(false)
            setLoading(true)
            return
        }

        startDenoising(info, request, onComplete)
    } catch (e: Exception) {
        AppLog.logger.error("MainActivityVM", "Parse media details error", e)
        isDenoising.postValue(false)
        setLoading(true)
        showError("Error Processing Media InfoMedia")
    }
}
