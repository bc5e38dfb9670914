/*
 * Callback that receives a single float level reading and nothing else.
 */
package app.audio.recorder;

public interface WaveformListener {
    void onLevel(float level);
}
