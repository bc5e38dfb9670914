// Stand-in for the com.chibde audio visualizer library (not served): a plain view that takes the
// player's audio session and draws a bar in its colour; no sound data is read.
package com.chibde.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class LineBarVisualizer extends View {
    private final Paint paint = new Paint();
    private float density = 50f;
    public int audioSessionId = -1;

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
        this.audioSessionId = audioSessionId;
        invalidate();
    }

    public void release() {
        audioSessionId = -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float bar = getWidth() / Math.max(density, 1f);
        for (float x = 0; x < getWidth(); x += bar * 2) {
            canvas.drawRect(x, getHeight() / 3f, x + bar, getHeight() * 2 / 3f, paint);
        }
    }
}
