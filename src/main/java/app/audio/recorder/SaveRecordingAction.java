package app.audio.recorder;

import android.widget.Toast;

import converter.StoragePaths;

import java.io.File;

public final class SaveRecordingAction extends bf.j_2 implements af.a_2 {
    public final AudioRecorderFragment fragment;

    public SaveRecordingAction(AudioRecorderFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Stops the recorder before its temp file is used. The temp file and the next free
     * Recording_N.m4a name go to ze.c_2.X, then that name is published.
     */
    @Override
    public Object d() {
        AudioRecorderFragment audioRecorderFragment = this.fragment;
        AudioRecorderFragment.Companion companion = AudioRecorderFragment.Companion;
        AudioRecorderViewModel viewModel = audioRecorderFragment.getViewModel();
        try {
            viewModel.getRecorder().stop();
            StoragePaths storagePaths = viewModel.appInfo;
            File nextFreeFile = viewModel.nextFreeFile(storagePaths.getRecorderDirectory(), "Recording_", "m4a");
            ze.c_2.X((File) viewModel.tempFile$delegate.getValue(), nextFreeFile, true, 0, 4);
            viewModel.publishRecording(nextFreeFile);
        } catch (Exception exception) {
            StoragePaths storagePaths2 = viewModel.appInfo;
            Toast.makeText(storagePaths2.application, "Error Saving recording", 0).show();
            viewModel.state.k(RecordingState.Stopped.INSTANCE);
            ub.e_2.a().b(exception);
        }
        return re.j_2.a;
    }
}
