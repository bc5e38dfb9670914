/*
 * Holds the recorder screen's state and links a recorder to it. The recorder reports start, pause,
 * resume and error through the RecorderListener methods, which post the matching RecordingState to
 * state. Progress ticks go straight to progressListener. The recorder and the temp file are
 * created lazily on first use, and the temp file's location comes from appInfo, which the instance
 * initializer sets. publishRecording turns a saved file into a FileModel and posts Completed, and
 * nextFreeFile picks the numbered name that a save writes to.
 */
package app.audio.recorder;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import scanner.FileScanner;
import app.recorder.AudioRecorder;
import app.recorder.RecorderListener;
import converter.StoragePaths;
import model.FileModel;

import java.io.File;

public final class AudioRecorderViewModel extends AndroidViewModel implements RecorderListener {
    public StoragePaths appInfo;
    public AmplitudeListener progressListener;
    public RecordProgressInfo progressInfo = new RecordProgressInfo(0, 0);
    public final MutableLiveData<RecordProgressInfo> progressInfoLive = new MutableLiveData<>(this.progressInfo);
    /**
     * On the first getRecorder call this reads AudioRecorder.Holder.recorder once, and later calls
     * return that same value.
     */
    public final kotlin.Lazy recorder$delegate = kotlin.LazyKt.lazy(RecorderProvider.INSTANCE);
    /**
     * Starts as Idle. The callbacks use postValue, so they may come from any thread, but a value
     * posted before the main thread handles it can be replaced by a later post.
     */
    public final MutableLiveData<RecordingState> state = new MutableLiveData<>(RecordingState.Idle.INSTANCE);
    public final kotlin.Lazy tempFile$delegate;

    public static final class RecorderProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final RecorderProvider INSTANCE = new RecorderProvider();

        public RecorderProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            AudioRecorder.Holder holder = AudioRecorder.Holder.INSTANCE;
            return AudioRecorder.Holder.recorder;
        }
    }

    @Override
    public final void onRecordStarted(File file) {
        this.state.postValue(RecordingState.Recording.INSTANCE);
    }

    @Override
    public final void onRecordFinished(File output, long durationMs) {
    }

    @Override
    public final void onRecordError(Exception exception) {
        this.state.postValue(RecordingState.Failed.INSTANCE);
    }

    @Override
    public final void onRecordResumed() {
        this.state.postValue(RecordingState.Recording.INSTANCE);
    }

    @Override
    public final void onRecordPaused() {
        this.state.postValue(RecordingState.Paused.INSTANCE);
    }

    /**
     * The two arguments are passed in the order AmplitudeListener expects, amplitude first. When
     * no listener is set, the tick is dropped.
     */
    @Override
    public final void onRecordProgress(long timeMs, int maxAmplitude) {
        AmplitudeListener amplitudeListener = this.progressListener;
        if (amplitudeListener != null) {
            amplitudeListener.onAmplitude(maxAmplitude, timeMs);
        }
    }

    public final AudioRecorder getRecorder() {
        return (AudioRecorder) this.recorder$delegate.getValue();
    }

    /**
     * Static accessor that the action classes use to reach the lazily created temp file.
     */
    public static final File getTempRecordFile(AudioRecorderViewModel audioRecorderViewModel) {
        return (File) audioRecorderViewModel.tempFile$delegate.getValue();
    }

    public final void publishRecording(File file) {
        String name = file.getName();
        String absolutePath = file.getAbsolutePath();
        String absolutePath2 = file.getAbsolutePath();
        // The absolute path fills both the second and third FileModel fields. The duration is read
        // from the recorder, so the recorder must still hold the length of the recording that was
        // just stopped.
        FileModel fileModel = new FileModel(name, absolutePath, absolutePath2, file.length(), getRecorder().duration, "audio/*", 0L);
        StoragePaths storagePaths = this.appInfo;
        new FileScanner(storagePaths.application, file);
        // Completed carries the model to StateObserver, which shows the play and denoise controls
        // for it.
        this.state.postValue(new RecordingState.Completed(fileModel));
    }

    /**
     * Tries prefix1, prefix2 and so on, and returns the first path that does not exist. For
     * example, with Recording_1.m4a and Recording_2.m4a present it returns Recording_3.m4a.
     * Nothing is created, so the name is only known to be free at the moment of the check.
     */
    public final File nextFreeFile(String directory, String prefix, String extension) {
        File file = new File(directory + '/' + prefix + 1 + '.' + extension);
        int i = 1;
        while (true) {
            if (!file.exists()) {
                return file;
            }
            i++;
            file = new File(directory + '/' + prefix + i + '.' + extension);
        }
    }

    public AudioRecorderViewModel(Application application) {
        super(application);
    }

    {
        // This runs after super(application), so getApplication() is already set. appInfo must be
        // assigned before tempFile$delegate is first read, because its initializer uses appInfo.
        this.appInfo = new StoragePaths(getApplication());
        this.tempFile$delegate = kotlin.LazyKt.lazy(new TempFileInitializer());
        Log.d("AUDIO_RECORDER", "audioRecordVm : initialized ");
    }

    private final class TempFileInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        TempFileInitializer() {
            super(0);
        }

        @Override
        public final Object invoke() {
            StoragePaths storagePaths = AudioRecorderViewModel.this.appInfo;
            // Resolves to temp_record.m4a in the downloads directory, and every recording is made
            // into this one path.
            return new File(storagePaths.getDownloadsDirectory(), "temp_record.m4a");
        }
    }
}
