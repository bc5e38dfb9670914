package app.audio.recorder;

import android.util.Log;

import androidx.lifecycle.e0_2;
import androidx.lifecycle.v_2;

import app.di.AppEntryPoint;
import app.di.StorageModule;
import scanner.FileScanner;
import app.recorder.AudioRecorder;
import app.recorder.RecorderListener;
import converter.StoragePaths;
import model.FileModel;

import java.io.File;

/**
 * Bridges the shared recorder to the screen. Recorder callbacks become RecordingState values, and
 * progress goes to progressListener.
 */
public final class AudioRecorderViewModel extends e0_2 implements RecorderListener {
    public StoragePaths appInfo;
    public AmplitudeListener progressListener;
    public RecordProgressInfo progressInfo = new RecordProgressInfo(0, 0);
    public final v_2<RecordProgressInfo> progressInfoLive = new v_2<>(this.progressInfo);
    /**
     * Every view model drives the same AudioRecorder.Holder.recorder instance.
     */
    public final re.c_2 recorder$delegate = androidx.emoji2.text.m_2.e(RecorderProvider.INSTANCE);
    public final v_2<RecordingState> state = new v_2<>(RecordingState.Idle.INSTANCE);
    /**
     * Assigned in the instance initializer, after appInfo is set.
     */
    public final re.c_2 tempFile$delegate;

    public static final class RecorderProvider extends bf.j_2 implements af.a_2 {
        public static final RecorderProvider INSTANCE = new RecorderProvider();

        public RecorderProvider() {
            super(0);
        }

        @Override
        public Object d() {
            AudioRecorder.Holder holder = AudioRecorder.Holder.INSTANCE;
            return AudioRecorder.Holder.recorder;
        }
    }

    @Override
    public final void onRecordStarted(File file) {
        this.state.k(RecordingState.Playing.INSTANCE);
    }

    @Override
    public final void onRecordFinished(File output, long j) {
    }

    @Override
    public final void onRecordError(Exception exception) {
        this.state.k(RecordingState.Failed.INSTANCE);
    }

    @Override
    public final void onRecordResumed() {
        this.state.k(RecordingState.Playing.INSTANCE);
    }

    @Override
    public final void onRecordPaused() {
        this.state.k(RecordingState.Paused.INSTANCE);
    }

    @Override
    public final void onRecordProgress(long j, int i) {
        AmplitudeListener amplitudeListener = this.progressListener;
        if (amplitudeListener != null) {
            amplitudeListener.onAmplitude(i, j);
        }
    }

    public final AudioRecorder getRecorder() {
        return (AudioRecorder) this.recorder$delegate.getValue();
    }

    public static final File getTempRecordFile(AudioRecorderViewModel audioRecorderViewModel) {
        return (File) audioRecorderViewModel.tempFile$delegate.getValue();
    }

    /**
     * Builds the FileModel from the saved file and the recorder's duration. It then sets
     * Completed, which drives the finished-state screen.
     */
    public final void publishRecording(File file) {
        String name = file.getName();
        String absolutePath = file.getAbsolutePath();
        String absolutePath2 = file.getAbsolutePath();
        FileModel fileModel = new FileModel(name, absolutePath, absolutePath2, file.length(), getRecorder().duration, "audio/*", 0L);
        StoragePaths storagePaths = this.appInfo;
        new FileScanner(storagePaths.application, file);
        this.state.k(new RecordingState.Completed(fileModel));
    }

    /**
     * Returns the first missing name, counting from 1. With Recording_1.m4a and Recording_2.m4a
     * present in dir, the result is dir/Recording_3.m4a. It never returns null.
     */
    public final File nextFreeFile(String str, String str2, String str3) {
        File file = new File(str + '/' + str2 + 1 + '.' + str3);
        int i = 1;
        while (true) {
            if (!file.exists()) {
                return file;
            }
            i++;
            file = new File(str + '/' + str2 + i + '.' + str3);
        }
    }

    {
        // appInfo must be set first, since TempFileInitializer reads it when the temp file is
        // first requested.
        this.appInfo = StorageModule.provideStoragePaths(((AppEntryPoint) e.d_2.g(this)).context);
        this.tempFile$delegate = androidx.emoji2.text.m_2.e(new TempFileInitializer());
        Log.d("AUDIO_RECORDER", "audioRecordVm : initialized ");
    }

    private final class TempFileInitializer extends bf.j_2 implements af.a_2 {
        TempFileInitializer() {
            super(0);
        }

        @Override
        public final Object d() {
            StoragePaths storagePaths = AudioRecorderViewModel.this.appInfo;
            // Every recording reuses this one temp file in the downloads directory.
            return new File(storagePaths.getDownloadsDirectory(), "temp_record.wav");
        }
    }
}
