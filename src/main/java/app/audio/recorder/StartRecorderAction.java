/*
 * Starts a new recording into the view model's temp file; this is the callback
 * StartRecordingAction hands to the permission request. It makes sure the temp file exists,
 * attaches the view model as the recorder's listener, logs an analytics event, then builds and
 * starts a MediaRecorder using the recorder's fields. On success it sets the start time and flags
 * and reports onRecordStarted, so the view model posts Recording. A missing or non-regular file,
 * or a failed prepare or start, reports onRecordError instead, which posts Failed.
 */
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

    @Override
    public Object invoke() {
        try {
            // The file is created ahead of time because the checks below reject a path that does
            // not exist or is not a regular file.
            if (!AudioRecorderViewModel.getTempRecordFile(this.viewModel).exists()) {
                AudioRecorderViewModel.getTempRecordFile(this.viewModel).createNewFile();
            }
            // Set before anything else on the recorder, so that the onRecordStarted and
            // onRecordError calls below reach the view model.
            this.viewModel.getRecorder().listener = this.viewModel;
            FirebaseAnalytics analytics = AppContext.analytics;
            String eventName = "audio_recorder_started".toLowerCase();
            analytics.logEvent(eventName, androidx.core.os.BundleKt.bundleOf());
            AudioRecorder recorder = this.viewModel.getRecorder();
            String absolutePath = AudioRecorderViewModel.getTempRecordFile(this.viewModel).getAbsolutePath();
            // A fresh File built from the temp path. The recorder keeps it as outputFile and
            // passes it to the started callback.
            recorder.outputFile = new File(absolutePath);
            File file = recorder.outputFile;
            if (file.exists()) {
                if (file.isFile()) {
                    // A new MediaRecorder replaces whatever the field held. The setter order
                    // (source, then format, then encoder, then parameters and output file) is the
                    // order MediaRecorder requires before prepare.
                    recorder.mediaRecorder = new MediaRecorder();
                    MediaRecorder mediaRecorder = recorder.mediaRecorder;
                    mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                    mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                    mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                    // Produces mono AAC in an MPEG-4 container, sampled at 48000 Hz and encoded at
                    // 16000 bits per second.
                    mediaRecorder.setAudioChannels(1);
                    mediaRecorder.setAudioSamplingRate(48000);
                    mediaRecorder.setAudioEncodingBitRate(16000);
                    // MediaRecorder treats a negative max duration as no limit.
                    mediaRecorder.setMaxDuration(-1);
                    mediaRecorder.setOutputFile(file.getAbsolutePath());
                    try {
                        mediaRecorder.prepare();
                        mediaRecorder.start();
                        // startTime is taken only after start succeeds. isRecording is then set
                        // before progress updates begin and before the listener is told.
                        recorder.startTime = System.currentTimeMillis();
                        recorder.isRecording.set(true);
                        recorder.startProgressUpdates();
                        RecorderListener listener = recorder.listener;
                        if (listener != null) {
                            listener.onRecordStarted(recorder.outputFile);
                        }
                        // isPaused is cleared last, so StartRecordingAction treats the next tap as
                        // a pause.
                        recorder.isPaused.set(false);
                    } catch (IOException unused) {
                        RecorderListener listener = recorder.listener;
                        if (listener != null) {
                            listener.onRecordError(new Exception());
                        }
                    } catch (IllegalStateException unused2) {
                        RecorderListener listener = recorder.listener;
                        if (listener != null) {
                            listener.onRecordError(new Exception());
                        }
                    }
                } else {
                    RecorderListener listener = recorder.listener;
                    if (listener != null) {
                        listener.onRecordError(new Exception());
                    }
                }
            } else {
                RecorderListener listener = recorder.listener;
                if (listener != null) {
                    listener.onRecordError(new Exception());
                }
            }
            return kotlin.Unit.INSTANCE;
        } catch (Throwable th) {
            // Anything else, including a checked IOException from createNewFile, propagates
            // unchanged through rethrow.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable is thrown as it is, and the declared
        // RuntimeException return is never reached.
        throw (T) thrown;
    }
}
