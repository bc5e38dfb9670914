/*
 * Handles a tap on the record button. While a recording is running, the tap toggles between pause
 * and resume. Otherwise it asks for the microphone and storage permissions and passes
 * StartRecorderAction to run the start. Exceptions raised here show a toast and go to the crash
 * reporter.
 */
package app.audio.recorder;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import helpers.PermissionHelper;

public final class StartRecordingAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final AudioRecorderFragment fragment;

    public StartRecordingAction(AudioRecorderFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        AudioRecorderFragment audioRecorderFragment = this.fragment;
        AudioRecorderViewModel viewModel = audioRecorderFragment.getViewModel();
        FragmentActivity activity = this.fragment.getActivity();
        try {
            // Example: isRecording true and isPaused false means the tap pauses, and both true
            // means it resumes.
            if (viewModel.getRecorder().isRecording.get()) {
                if (viewModel.getRecorder().isPaused.get()) {
                    viewModel.getRecorder().resume();
                } else {
                    viewModel.getRecorder().pause();
                }
            } else if (activity != null) {
                PermissionHelper.requestAll(activity,
                        new String[]{"android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE"}, false, new StartRecorderAction(viewModel));
            }
        } catch (Exception exception) {
            Toast.makeText(activity, "Start Record Failed", Toast.LENGTH_SHORT).show();
            crash.CrashReporter.getInstance().recordException(exception);
        }
        return kotlin.Unit.INSTANCE;
    }
}
