/*
 * Callback that gets a recording's peak amplitude along with its elapsed time.
 */
package app.audio.recorder;

public interface AmplitudeListener {
    void onAmplitude(int maxAmplitude, long durationMs);
}
