/*
 * Saves the current recording under the recorder directory and publishes it. Any exception along
 * the way shows a toast, posts Stopped and reports the exception.
 */
package app.audio.recorder;

import android.widget.Toast;

import converter.StoragePaths;

import java.io.File;

public final class SaveRecordingAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final AudioRecorderFragment fragment;

    public SaveRecordingAction(AudioRecorderFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Stops the recorder before its temp file is used. The temp file and the next free
     * Recording_N.m4a name go to File.copyTo, then that name is published.
     */
    @Override
    public Object invoke() {
        AudioRecorderFragment audioRecorderFragment = this.fragment;
        AudioRecorderFragment.Companion companion = AudioRecorderFragment.Companion;
        AudioRecorderViewModel viewModel = audioRecorderFragment.getViewModel();
        try {
            viewModel.getRecorder().stop();
            StoragePaths storagePaths = viewModel.appInfo;
            // Example: if Recording_1.m4a already exists, the copy goes to Recording_2.m4a.
            File nextFreeFile = viewModel.nextFreeFile(storagePaths.getRecorderDirectory(), "Recording_", "m4a");
            // Overwrite is true and the buffer is 8192 bytes. The temp file is left in place after
            // the copy.
            kotlin.io.FilesKt.copyTo((File) viewModel.tempFile$delegate.getValue(), nextFreeFile, true, 8192);
            viewModel.publishRecording(nextFreeFile);
        } catch (Exception exception) {
            StoragePaths storagePaths = viewModel.appInfo;
            // Uses the application context, so the toast does not depend on the fragment being
            // attached.
            Toast.makeText(storagePaths.application, "Error Saving recording", Toast.LENGTH_SHORT).show();
            // Stopped makes StateObserver hide the save and cancel controls.
            viewModel.state.postValue(RecordingState.Stopped.INSTANCE);
            crash.CrashReporter.getInstance().recordException(exception);
        }
        return kotlin.Unit.INSTANCE;
    }
}
