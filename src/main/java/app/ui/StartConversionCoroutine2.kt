package app.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import converter.ConverterInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun MainActivityViewModel.startConversionCoroutine2(
    ext: String, activity: FragmentActivity
){
    // mediaInfo must already be set; a null value throws here before any job is queued.
    val newMediaInfo = mediaInfo!!.copy(noiselessSample.videoPath)
    val outputPath = buildOutputPath(mediaInfo = newMediaInfo, extension = ext, index = 1)
    val conversionJobInfo = ConverterInfo(newMediaInfo,ext,outputPath)

    // The success callback switches to the main dispatcher before starting conversion; on failure
    // only a toast is shown.
    convertProcessTracker.execute(
        conversionJobInfo, {
            viewModelScope.launch(Dispatchers.Main) {
                startConversionCoroutine(activity)
            }
        },
    ) {
        showError("Error Starting Conversion")
    }
}
