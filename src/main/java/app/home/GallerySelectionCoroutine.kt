/*
 * Extension that turns a picked content URI into a FileModel through the view model's repository,
 * checks it against fileType, and then either calls onSelected or shows a toast.
 */
package app.home

import android.net.Uri
import android.util.Log
import converter.MediaType
import model.FileModel
import result.Result
import util.toFileModel

internal suspend fun MediaSelectionViewModel.selectFromGallery(
    selectedMediaUri: Uri,
    onSelected: (FileModel) -> Unit
) {
    // Any exception from the lookup or conversion becomes Result.Error, so a failure ends in a
    // toast rather than propagating.
    val result: Result<FileModel> = try {
        Result.Success(toFileModel(getFileDetailsUseCase.repository.getDetails(selectedMediaUri)))
    } catch (e: Exception) {
        Result.Error(e)
    }
    when (result) {
        is Result.Success -> {
            val file = result.value
            // Video is checked by MIME prefix and audio by isAudio(). For example, an "image/png"
            // file while fileType is VIDEO gets the toast and never reaches onSelected.
            if ((fileType == MediaType.VIDEO && !file.mimeType.startsWith("video/")) || (fileType == MediaType.AUDIO && !file.isAudio())) {
                showToast("Invalid File Type")
                return
            }
            onSelected(file)
        }
        is Result.Error -> {
            Log.e("TAG", "onSelectedFromGallery: ", result.exception)
            showToast("Something went wrong")
        }
        else -> {
        }
    }

}
