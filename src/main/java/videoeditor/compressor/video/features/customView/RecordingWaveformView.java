package videoeditor.compressor.video.features.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The waveform of the take being recorded: one bar per amplitude sample (0..32767, as
 * MediaRecorder.getMaxAmplitude gives), laid out over time. The view shows the last windowMs of the
 * recording: startOffset..endOffset in ms, with offset ms between two samples.
 */
public class RecordingWaveformView extends View {
    private static final float MAX_AMPLITUDE = 32767f;

    public final List<Integer> amplitudes = new ArrayList<>();
    public int amplitudeCount;
    public long elapsedTime;
    /** Ms between two samples. */
    public double offset;
    /** First and last ms shown. */
    public double startOffset;
    public double endOffset;
    private int windowMs = 2000;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecordingWaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#E53935"));
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void addAmplitude(int amplitude, long timeMs) {
        amplitudes.add(amplitude);
        amplitudeCount = amplitudes.size();
        updateDisplay(windowMs, timeMs);
        invalidate();
    }

    /** Shows the last windowMs up to elapsed ms. */
    public void updateDisplay(int windowMs, long elapsed) {
        this.windowMs = windowMs;
        elapsedTime = elapsed;
        endOffset = elapsed;
        startOffset = Math.max(0.0, elapsed - (double) windowMs);
        offset = amplitudeCount > 1 ? (double) elapsed / (amplitudeCount - 1) : 0.0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float middle = getHeight() / 2f;
        canvas.drawLine(0, middle, getWidth(), middle, paint);
        for (int i = 0; i < amplitudeCount; i++) {
            double time = i * offset;
            if (time < startOffset) {
                continue;
            }
            float x = (float) ((time - startOffset) / windowMs * getWidth());
            float half = Math.min(1f, amplitudes.get(i) / MAX_AMPLITUDE) * middle;
            canvas.drawLine(x, middle - half, x, middle + half, paint);
        }
    }
}
