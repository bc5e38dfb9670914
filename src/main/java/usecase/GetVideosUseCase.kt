package usecase

import model.FileModel
import result.Result
import source.MediaSource
import util.toFileModel

/** The device's videos, optionally only those whose path holds one of the extensions, sorted by [sortOrder]. */
class GetVideosUseCase(private val source: MediaSource) {
    fun fetchVideos(extensions: List<String>?, sortOrder: String?): Result<List<FileModel>> = try {
        Result.Success(source.getAllVideos(extensions, sortOrder).map(::toFileModel))
    } catch (e: Exception) {
        Result.Error(e)
    }

    operator fun invoke(extensions: List<String>?, sortOrder: String?) = fetchVideos(extensions, sortOrder)
}
