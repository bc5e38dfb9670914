/*
 * Loads audio and video files through two use cases and publishes them as one list, newest first,
 * wrapped in a Result. Construction resolves the use cases from the app component and starts the
 * first load at once, so the LiveData moves from Idle to Success or Error with no call from the
 * fragment. Each reload posts Idle first and stops at the first fetch that fails.
 */
package fileList

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import result.Result
import di.AppComponent
import injection.componentOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import model.FileModel
import usecase.GetAudiosUseCase
import usecase.GetVideosUseCase
import java.util.Collections

class FileFetchViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    /**
     * Read from saved state under this key and passed as a list to both fetches; an absent key
     * gives an empty array.
     */
    @JvmField var extraList = savedStateHandle.get<Array<String>>("EXTRA_LIST_SERIALIZABLE") ?: emptyArray<String>()
    private lateinit var getAudiosUseCase: GetAudiosUseCase
    private lateinit var getVideosUseCase: GetVideosUseCase
    /**
     * Starts at Idle so observers show the loading view before the first fetch finishes.
     */
    @JvmField val items: MutableLiveData<Result<List<FileModel>>> = MutableLiveData(Result.Idle)
    private var reloadJob: Job? = null

    init {
        // Both use cases are assigned before reload runs, because the launched coroutine reads
        // them.
        val component = componentOf(this) as AppComponent
        getAudiosUseCase = component.getAudiosUseCaseProvider.get()
        getVideosUseCase = component.getVideosUseCaseProvider.get()
        reload()
    }

    fun getItems(): LiveData<Result<List<FileModel>>> = items

    fun reload() {
        // Any earlier load still running is cancelled first, so the newest reload is the one meant
        // to publish.
        reloadJob?.cancel(null)
        reloadJob = viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed because this block runs on an IO thread, not the main thread.
            items.postValue(Result.Idle)
            var result = getAudiosUseCase.fetchAudios(extraList.toList(), null)
            // A failed audio fetch is posted as it is, and the video fetch is skipped.
            if (result !is Result.Success) {
                items.postValue(result)
            } else {
                val audios = result.data
                result = getVideosUseCase.fetchVideos(extraList.toList(), null)
                if (result !is Result.Success) {
                    items.postValue(result)
                } else {
                    val videos = result.data
                    val merged = ArrayList<FileModel>()
                    merged.addAll(audios)
                    merged.addAll(videos)
                    // Taken before sorting, so these are the last five merged entries, which come
                    // from the videos when there are at least five.
                    val recentFile = merged.takeLast(5)
                    for (item in recentFile) {
                        Log.d("FileFetchViewModel", "reload: " + item.path)
                    }
                    // Newest files first
                    if (merged.size > 1) {
                        // Sorts by createdAt, largest first: audios at 10 and videos at 30 and 20
                        // merge as 10, 30, 20 and become 30, 20, 10.
                        Collections.sort(merged, ItemComparator())
                    }
                    items.postValue(Result.Success(merged))
                }
            }
        }
    }
}
