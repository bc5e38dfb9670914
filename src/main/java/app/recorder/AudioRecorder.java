package app.recorder;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The app's one recorder (Holder.recorder) around MediaRecorder. The caller sets up and starts
 * mediaRecorder, sets startTime and isRecording, then calls startProgressUpdates; this class
 * pauses, resumes and stops it, and ticks elapsed time and amplitude to the listener on the main
 * thread. The elapsed time leaves out the paused spans: resume moves startTime forward by them.
 */
public final class AudioRecorder {
    /** Time between two progress ticks, in ms. */
    public static final long TICK_MS = 100L;

    public final AtomicBoolean isRecording = new AtomicBoolean(false);
    public final AtomicBoolean isPaused = new AtomicBoolean(false);
    public RecorderListener listener;
    public File outputFile;
    public MediaRecorder mediaRecorder;
    /** System.currentTimeMillis() at the start, moved forward by each pause on resume. */
    public long startTime;
    /** Recorded ms of the last take, set by stop(). */
    public long duration;
    private long pausedAt;
    private Handler handler;

    public static final class Holder {
        public static final Holder INSTANCE = new Holder();
        public static final AudioRecorder recorder = new AudioRecorder();
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!isRecording.get() || isPaused.get() || mediaRecorder == null) {
                return;
            }
            int amplitude = mediaRecorder.getMaxAmplitude();
            RecorderListener recorderListener = listener;
            if (recorderListener != null) {
                recorderListener.onRecordProgress(System.currentTimeMillis() - startTime, amplitude);
            }
            handler.postDelayed(this, TICK_MS);
        }
    };

    /** Starts (or restarts) the ticks: one now, then one every TICK_MS while recording. */
    public void startProgressUpdates() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    public void pause() {
        if (!isRecording.get() || isPaused.get()) {
            return;
        }
        mediaRecorder.pause();
        pausedAt = System.currentTimeMillis();
        isPaused.set(true);
        handler.removeCallbacks(tick);
        if (listener != null) {
            listener.onRecordPaused();
        }
    }

    public void resume() {
        if (!isRecording.get() || !isPaused.get()) {
            return;
        }
        mediaRecorder.resume();
        startTime += System.currentTimeMillis() - pausedAt;
        isPaused.set(false);
        startProgressUpdates();
        if (listener != null) {
            listener.onRecordResumed();
        }
    }

    /**
     * Ends the take and releases MediaRecorder; does nothing when not recording. An error of
     * MediaRecorder.stop (no valid data recorded) goes on to the caller once the recorder is released.
     */
    public void stop() {
        if (!isRecording.get()) {
            return;
        }
        if (handler != null) {
            handler.removeCallbacks(tick);
        }
        duration = (isPaused.get() ? pausedAt : System.currentTimeMillis()) - startTime;
        isRecording.set(false);
        isPaused.set(false);
        MediaRecorder recorder = mediaRecorder;
        mediaRecorder = null;
        try {
            recorder.stop();
        } finally {
            recorder.release();
        }
        if (listener != null) {
            listener.onRecordFinished(outputFile, duration);
        }
    }
}
