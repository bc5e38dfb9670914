/*
 * Observer that mirrors each noise-reduction status onto the SolteRiaFragment's status panel.
 * Every update sets the status text, the progress and result views and the visibility of the
 * bottom navigation. On SUCCESS it also gives the view model the input and output samples, selects
 * the output, stops the noise service and may post the success dialog. On FAILED it fills in the
 * error message and icon.
 */
package app.noise.ui;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import navigation.BottomNavigationHelper;
import app.solteria.handlers.NrStatus;
import app.sharing.AppPreferences;
import app.ui.MainActivityViewModel;
import app.core.util.ThreadsKt;
import converter.NRProcessingInfo;
import converter.PlayerInfo;
import devs.noise_reducer.audio_video.R;

public final class ReducerStatusObserver<T> implements Observer {
    public final SolteRiaFragment owner;

    public ReducerStatusObserver(SolteRiaFragment solteRiaFragment) {
        this.owner = solteRiaFragment;
    }

    @Override
    public final void onChanged(Object o) {
        // Stays null unless a FAILED update carries a status, in which case that status's text is
        // used.
        String failureText = null;
        NRProcessingInfo processingInfo = (NRProcessingInfo) o;

        TextView statusView = this.owner.binding.reducerStatus.status;
        NrStatus currentStatus;
        String statusText;
        // Either a null info or a null status clears the status text.
        if (processingInfo != null && (currentStatus = processingInfo.processStatus) != null) {
            statusText = currentStatus.text;
        } else {
            statusText = null;
        }
        statusView.setText(statusText);

        NrStatus processStatus = processingInfo != null ? processingInfo.processStatus : null;
        Log.d("JohnDoe", "onUpdateStatus: " + processStatus);
        // Navigation shows only for these four states, so any other status hides it while that
        // status is active.
        boolean finished = processStatus == null || processStatus == NrStatus.SUCCESS || processStatus == NrStatus.FAILED || processStatus == NrStatus.IDLE;

        // The progress view follows the fragment's steps collection; a null status shows it only
        // if steps contains null.
        this.owner.binding.reducerStatus.progressView.setVisibility(this.owner.steps.contains(processStatus) ? View.VISIBLE : View.GONE);
        View resultView = this.owner.binding.reducerStatus.resultView;

        // The result view is visible for SUCCESS and FAILED, which fill its message and icon below.
        boolean showsResult = processStatus == NrStatus.SUCCESS || processStatus == NrStatus.FAILED;

        resultView.setVisibility(showsResult ? View.VISIBLE : View.GONE);

        View processingView = this.owner.binding.processingView;
        // processingView is hidden on every update, whatever the status.
        processingView.setVisibility(View.GONE);
        BottomNavigationHelper navigationHelper = this.owner.navigationHelper;
        if (navigationHelper != null) {
            navigationHelper.setVisible(finished);
        }


        if (processStatus == NrStatus.SUCCESS && processingInfo != null) {
            MainActivityViewModel viewModel = this.owner.getViewModel();

            Log.d("MainActivityViewModel", "onSuccessNoiseReduction: " + processingInfo);
            viewModel.mediaInfo = processingInfo.mediaInfo;
            // The input becomes noisySample and the output noiselessSample; both count as video
            // when the input has a video stream.
            PlayerInfo noisySample = new PlayerInfo(processingInfo.input.getTitle(), processingInfo.input.getPath(), true, true, processingInfo.input.getVideoStream() != null);
            viewModel.noisySample = noisySample;
            // the output file name is the last path segment
            PlayerInfo noiselessSample = new PlayerInfo(new java.io.File(processingInfo.outputPath).getName(), processingInfo.outputPath, false, false, processingInfo.input.getVideoStream() != null);
            viewModel.noiselessSample = noiselessSample;
            // The output sample becomes the selection; setValue requires the main thread.
            viewModel.selectedSample.setValue(noiselessSample);

            TextView resultMsg = this.owner.binding.reducerStatus.resultMsg;
            resultMsg.setText(processingInfo.processStatus.text);

            this.owner.binding.reducerStatus.resultIcon.setImageResource(R.drawable.ic_success_filled);
            this.owner.showReadyState();

            this.owner.stopNoiseService();
            processingView.setVisibility(View.GONE);

            // The preferences field must be initialised; when it is null the helper throws before
            // the dialog check.
            SharedPreferences preferences = AppPreferences.preferences;
            if (preferences == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("preferences");
                throw null;
            }
            // A missing SUCCESS_SHOWN key reads as true, so the dialog is posted only when the key
            // is stored as false.
            if (!preferences.getBoolean("SUCCESS_SHOWN", true)) {
                ThreadsKt.runOnMainThread(new ShowSuccessDialogAction(this.owner));
            }
        } else if (processStatus == NrStatus.FAILED) {
            processingView.setVisibility(View.GONE);
            TextView resultMsg = this.owner.binding.reducerStatus.resultMsg;

            if (processingInfo != null) {
                NrStatus nrStatus = processingInfo.processStatus;
                if (nrStatus != null) {
                    failureText = nrStatus.text;
                }
            }
            // A null failureText clears the message.
            resultMsg.setText(failureText);
            this.owner.binding.reducerStatus.resultIcon.setImageResource(R.drawable.ic_error_24);
            this.owner.showReadyState();
            this.owner.stopNoiseService();
        }
    }
}
