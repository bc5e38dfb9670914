package app.audio.recorder;

import android.media.MediaRecorder;

import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.AppContext;
import app.recorder.AudioRecorder;
import app.recorder.RecorderListener;

import java.io.File;
import java.io.IOException;

public final class StartRecorderAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final AudioRecorderViewModel viewModel;

    public StartRecorderAction(AudioRecorderViewModel audioRecorderViewModel) {
        super(0);
        this.viewModel = audioRecorderViewModel;
    }

    /**
     * Prepares the temp file, wires the view model as listener and starts MediaRecorder. Every
     * handled failure ends in onRecordError, which sets Failed.
     */
    @Override
    public Object invoke() {
        try {
            // Created ahead of time so the exists and isFile checks below pass.
            if (!AudioRecorderViewModel.getTempRecordFile(this.viewModel).exists()) {
                AudioRecorderViewModel.getTempRecordFile(this.viewModel).createNewFile();
            }
            // Set before starting so onRecordStarted and onRecordError reach the view model.
            this.viewModel.getRecorder().listener = this.viewModel;
            FirebaseAnalytics analytics = AppContext.analytics;
            String eventName = "audio_recorder_started".toLowerCase();
            analytics.logEvent(eventName, androidx.core.os.BundleKt.bundleOf());
            AudioRecorder recorder = this.viewModel.getRecorder();
            String absolutePath = AudioRecorderViewModel.getTempRecordFile(this.viewModel).getAbsolutePath();
            recorder.outputFile = new File(absolutePath);
            File file = recorder.outputFile;
            // A missing or non-regular output path is reported through onRecordError instead of
            // starting.
            if (file.exists()) {
                File file2 = recorder.outputFile;
                kotlin.jvm.internal.Intrinsics.checkNotNull(file2);
                if (file2.isFile()) {
                    // MediaRecorder needs this order: audio source, then output format, then
                    // encoder and output file, then prepare and start.
                    recorder.mediaRecorder = new MediaRecorder();
                    MediaRecorder mediaRecorder = recorder.mediaRecorder;
                    // 1 is AudioSource.MIC, the 2 below is OutputFormat.MPEG_4, and the 3 is
                    // AudioEncoder.AAC.
                    mediaRecorder.setAudioSource(1);
                    MediaRecorder mediaRecorder2 = recorder.mediaRecorder;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(mediaRecorder2);
                    mediaRecorder2.setOutputFormat(2);
                    MediaRecorder mediaRecorder3 = recorder.mediaRecorder;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(mediaRecorder3);
                    mediaRecorder3.setAudioEncoder(3);
                    MediaRecorder mediaRecorder4 = recorder.mediaRecorder;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(mediaRecorder4);
                    // Records mono at 48 kHz and 16000 bits per second.
                    mediaRecorder4.setAudioChannels(1);
                    MediaRecorder mediaRecorder5 = recorder.mediaRecorder;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(mediaRecorder5);
                    mediaRecorder5.setAudioSamplingRate(48000);
                    MediaRecorder mediaRecorder6 = recorder.mediaRecorder;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(mediaRecorder6);
                    mediaRecorder6.setAudioEncodingBitRate(16000);
                    MediaRecorder mediaRecorder7 = recorder.mediaRecorder;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(mediaRecorder7);
                    // A value of zero or below sets no duration limit.
                    mediaRecorder7.setMaxDuration(-1);
                    MediaRecorder mediaRecorder8 = recorder.mediaRecorder;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(mediaRecorder8);
                    File file3 = recorder.outputFile;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(file3);
                    mediaRecorder8.setOutputFile(file3.getAbsolutePath());
                    try {
                        MediaRecorder mediaRecorder9 = recorder.mediaRecorder;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(mediaRecorder9);
                        mediaRecorder9.prepare();
                        MediaRecorder mediaRecorder10 = recorder.mediaRecorder;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(mediaRecorder10);
                        mediaRecorder10.start();
                        // The start time and flags are set only after start() succeeds, so a
                        // failed start leaves isRecording unchanged.
                        recorder.startTime = System.currentTimeMillis();
                        recorder.isRecording.set(true);
                        recorder.startProgressUpdates();
                        RecorderListener listener = recorder.listener;
                        if (listener != null) {
                            listener.onRecordStarted(recorder.outputFile);
                        }
                        // isPaused is cleared only after the listener has been told that recording
                        // started.
                        recorder.isPaused.set(false);
                    } catch (IOException unused) {
                        RecorderListener listener2 = recorder.listener;
                        if (listener2 != null) {
                            listener2.onRecordError(new Exception());
                        }
                    } catch (IllegalStateException unused2) {
                        RecorderListener listener3 = recorder.listener;
                        if (listener3 != null) {
                            listener3.onRecordError(new Exception());
                        }
                    }
                } else {
                    RecorderListener listener4 = recorder.listener;
                    if (listener4 != null) {
                        listener4.onRecordError(new Exception());
                    }
                }
            } else {
                RecorderListener listener5 = recorder.listener;
                if (listener5 != null) {
                    listener5.onRecordError(new Exception());
                }
            }
            return kotlin.Unit.INSTANCE;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
