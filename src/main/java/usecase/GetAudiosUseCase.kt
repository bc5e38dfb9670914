package usecase

import model.FileModel
import result.Result
import source.MediaSource
import util.toFileModel

/** The device's audio files, optionally only those whose path holds one of the extensions, sorted by [sortOrder]. */
class GetAudiosUseCase(private val source: MediaSource) {
    fun fetchAudios(extensions: List<String>?, sortOrder: String?): Result<List<FileModel>> = try {
        Result.Success(source.getAllAudios(extensions, sortOrder).map(::toFileModel))
    } catch (e: Exception) {
        Result.Error(e)
    }

    operator fun invoke(extensions: List<String>?, sortOrder: String?) = fetchAudios(extensions, sortOrder)
}
