// Stand-in for the com.chibde audio visualizer library (not served): a view that reads the waveform
// of the audio session given to setPlayer with the platform's Visualizer and draws it as bars, as
// many as its density, in its colour.
package com.chibde.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.audiofx.Visualizer;
import android.util.AttributeSet;
import android.view.View;

public class LineBarVisualizer extends View {
    private final Paint paint = new Paint();
    private float density = 50f;
    private Visualizer visualizer;
    private byte[] waveform;

    public LineBarVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setDensity(float density) {
        this.density = density;
        invalidate();
    }

    public void setPlayer(int audioSessionId) {
        release();
        visualizer = new Visualizer(audioSessionId);
        visualizer.setCaptureSize(1024); // the platform's largest capture
        visualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
            @Override
            public void onWaveFormDataCapture(Visualizer v, byte[] data, int samplingRate) {
                waveform = data;
                invalidate();
            }

            @Override
            public void onFftDataCapture(Visualizer v, byte[] fft, int samplingRate) {
            }
        }, Visualizer.getMaxCaptureRate() / 2, true, false);
        visualizer.setEnabled(true);
    }

    public void release() {
        if (visualizer != null) {
            visualizer.release();
            visualizer = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (waveform == null || waveform.length == 0) return;
        int bars = Math.max((int) density, 1);
        float slot = getWidth() / (float) bars;
        for (int i = 0; i < bars; i++) {
            // a bar is as tall as the loudest sample of its share (unsigned 8-bit, 128 is silence)
            int level = 0, from = i * waveform.length / bars;
            for (int j = from; j < Math.max((i + 1) * waveform.length / bars, from + 1); j++) {
                level = Math.max(level, Math.abs((waveform[j] & 0xff) - 128));
            }
            float half = getHeight() * level / 256f;
            canvas.drawRect(i * slot, getHeight() / 2f - half, i * slot + slot / 2, getHeight() / 2f + half, paint);
        }
    }
}
