package app.recorder;

import java.io.File;

/**
 * What the recorder reports: start, pause, resume, finish (with the recorded milliseconds), errors
 * and the progress ticks (elapsed milliseconds and the largest amplitude since the last tick).
 */
public interface RecorderListener {
    void onRecordStarted(File file);

    void onRecordFinished(File output, long durationMs);

    void onRecordError(Exception exception);

    void onRecordResumed();

    void onRecordPaused();

    void onRecordProgress(long timeMs, int maxAmplitude);
}
