package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import converter.ConverterInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun MainActivityViewModel.enqueueConversion(
    ext: String, fragment: Fragment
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
                startConversionCoroutine(fragment, conversionJobInfo)
            }
        },
    ) {
        showError("Error Starting Conversion")
    }
}

/** Starts ConverterService for the stored job and shows its progress (StartConversionCoroutine). */
fun MainActivityViewModel.startConversionCoroutine(fragment: Fragment, converterInfo: ConverterInfo) =
    StartConversionCoroutine(StartConversionLambda(this, fragment, converterInfo), null).invokeSuspend(Unit)

/** What StartConversionCoroutine runs with: the view model, the screen that saves and the stored job. */
class StartConversionLambda(
    @JvmField val mainViewModel: MainActivityViewModel,
    @JvmField val fragment: Fragment,
    @JvmField val converterInfo: ConverterInfo
)
