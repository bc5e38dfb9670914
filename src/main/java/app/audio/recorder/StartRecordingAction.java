package app.audio.recorder;

import android.widget.Toast;

import androidx.fragment.app.u_2;

public final class StartRecordingAction extends bf.j_2 implements af.a_2 {
    public final AudioRecorderFragment fragment;

    public StartRecordingAction(AudioRecorderFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * One button toggles. An ongoing recording is paused or resumed; otherwise recording starts
     * once the listed permissions are handled.
     */
    @Override
    public Object d() {
        AudioRecorderFragment audioRecorderFragment = this.fragment;
        AudioRecorderFragment.Companion companion = AudioRecorderFragment.Companion;
        AudioRecorderViewModel viewModel = audioRecorderFragment.getViewModel();
        u_2 activity = this.fragment.z();
        try {
            if (viewModel.getRecorder().isRecording.get()) {
                if (viewModel.getRecorder().isPaused.get()) {
                    viewModel.getRecorder().resume();
                } else {
                    viewModel.getRecorder().pause();
                }
            } else if (activity != null) {
                a1.d_2.g(activity,
                        new String[]{"android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE"}, false, new StartRecorderAction(viewModel), 2);
            }
        } catch (Exception exception) {
            Toast.makeText(activity, "Start Record Failed", 0).show();
            ub.e_2.a().b(exception);
        }
        return re.j_2.a;
    }
}
