/*
 * Holds the media picker's state. It loads all videos or audios through use cases, derives folders
 * with per-folder counts, and publishes the items, the folders and the path filter through
 * LiveData. Dependencies are set in init before the first reload, which needs the use cases.
 * reload works on the IO dispatcher and posts Idle, then the result filtered by the stored path.
 * applyFilter re-filters allItems in memory once a Success is shown.
 */
package app.home

import android.app.Application
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import converter.MediaType
import di.AppComponent
import usecase.GetAudiosUseCase
import usecase.GetFileDetailsUseCase
import usecase.GetVideosUseCase
import folder.Folder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import model.FileModel
import result.Result
import util.appComponentOf

class MediaSelectionViewModel(
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    lateinit var application: Application
    val gridMode = MutableLiveData(true)
    val selectedFilter = MutableLiveData<Pair<String, String>?>(null)
    val mediaItems = MutableLiveData<Result<List<FileModel>>>(Result.Idle)
    /**
     * Unfiltered result of the last successful load, which applyFilter filters instead of
     * reloading.
     */
    @Volatile var allItems: List<FileModel> = arrayListOf()
    lateinit var getVideosUseCase: GetVideosUseCase
    lateinit var getAudiosUseCase: GetAudiosUseCase
    lateinit var getFileDetailsUseCase: GetFileDetailsUseCase
    val folders = MutableLiveData<List<Folder>>()
    /**
     * Read from the saved state key, defaulting to VIDEO. It decides which use case reload calls
     * and how picked files are validated.
     */
    var fileType: MediaType = savedStateHandle.get<MediaType>("KEY_FILE_TYPE") ?: MediaType.VIDEO
    var sortOrder = SortOrder.ID_DESC

    init {
        with(appComponentOf(this) as AppComponent) {
            application = appModule.application
            useCaseProvider.get()
            getVideosUseCase = getVideosUseCaseProvider.get()
            getAudiosUseCase = getAudiosUseCaseProvider.get()
            getFileDetailsUseCase = getFileDetailsUseCaseProvider.get()
        }
        // Starts the first load as soon as the dependencies above are assigned.
        reload(sortOrder)
    }

    fun showToast(message: String) {
        viewModelScope.launch(Dispatchers.Main) {
            Toast.makeText(application, message, Toast.LENGTH_SHORT).show()
        }
    }

    /** Looks up a file picked in the system picker and hands it to [onSelected] on the main thread if it has the wanted type. */
    fun addPickedFile(uri: Uri, onSelected: (FileModel) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // selectFromGallery runs on IO, so the callback is re-dispatched to Main before
            // onSelected runs.
            selectFromGallery(uri) { file -> viewModelScope.launch(Dispatchers.Main) { onSelected(file) } }
        }
    }

    fun applyFilter(key: String?, value: String?) {
        Log.d("testTag", "loadFiles: ")
        // A filter is stored only when both key and value are given. A null value clears it and
        // lets every item through below.
        selectedFilter.postValue(if (key != null && value != null) Pair(key, value) else null)
        // While loading or after an error, only the filter is stored, and reload reads
        // selectedFilter when it posts its result.
        if (mediaItems.value is Result.Success) {
            val list = allItems.filter { value == null || it.path.startsWith(value) }
            mediaItems.postValue(Result.Success(list))
        }
    }

    fun reload(sortOrder: SortOrder) {
        Log.d("testTag", "reload: ")
        this.sortOrder = sortOrder
        viewModelScope.launch(Dispatchers.IO) {
            // Posting Idle tells observers a load is in progress, and it is skipped if already
            // Idle.
            if (mediaItems.value != Result.Idle) {
                mediaItems.postValue(Result.Idle)
            }

            val startTime = System.currentTimeMillis()
            val result = when (fileType) {
                MediaType.VIDEO -> getVideosUseCase.invoke(null, this@MediaSelectionViewModel.sortOrder.query)
                MediaType.AUDIO -> getAudiosUseCase.invoke(null, this@MediaSelectionViewModel.sortOrder.query)
            }
            val success = result is Result.Success
            if (result is Result.Success) {
                allItems = result.value
                val folderCounts = LinkedHashMap<String?, Int>()
                // Each item yields a folder for its parent directory. A path without "/" makes
                // substring throw, and mapNotNull drops that item.
                val folderItems = allItems.mapNotNull { item ->
                    try {
                        val dirPath = item.path.substring(0, item.path.lastIndexOf("/"))
                        // For "/a/x.mp4", "/a/y.mp4" and "/b/z.mp4" the counts become /a=2 and
                        // /b=1, and distinctBy keeps each folder's first item as thumbnail.
                        folderCounts[dirPath] = folderCounts.getOrDefault(dirPath, 0) + 1
                        Folder(
                            name = dirPath.split("/").lastOrNull() ?: "Root",
                            path = dirPath,
                            thumbnail = item.uri,
                            count = 0,
                            isRecents = false
                        )
                    } catch (e: Exception) {
                        null
                    }
                }.distinctBy { it.path }.map { folder ->
                    folder.apply { count = folderCounts[folder.path] ?: 0 }
                }.toMutableList()

                // A recents entry with a null path is inserted at index 0 and counts every loaded
                // item.
                folderItems.add(
                    0, Folder(
                        name = if (fileType == MediaType.AUDIO) "Recent Audios" else "Recent Videos",
                        path = null,
                        thumbnail = "file:///android_asset/icons/ic_recent_files.webp",
                        count = allItems.size,
                        isRecents = true
                    )
                )

                folders.postValue(folderItems)
            }
            // Keep the loading state visible for at least 500 ms
            val elapsedTime = System.currentTimeMillis() - startTime
            // Only successful loads are padded. For example, a load taking 120 ms then waits 380
            // ms.
            if (success && elapsedTime < 500) {
                delay(500 - elapsedTime)
            }
            val filterPath = selectedFilter.value?.second
            mediaItems.postValue(
                if (result is Result.Success && filterPath != null) {
                    Result.Success(result.value.filter { item ->
                        item.path.startsWith(filterPath)
                    })
                } else {
                    result
                }
            )
        }
    }

    override fun onCleared() {
    }


    fun sort(sortColumn: SortOrder) {
        reload(sortColumn)
    }
}
