/*
 * A text view that paints its text with a three-color linear gradient, rebuilt each time the text
 * is set.
 */
package videoeditor.compressor.video;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class GradientTextView extends TextView {
    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // The gradient runs from the origin to (text width, text size), so a 200 px wide string at
        // 40 px size gets a diagonal span. The colors are spread evenly because no positions are
        // given, and REPEAT tiles the pattern past that span.
        float textWidth = this.getPaint().measureText(this.getText().toString());
        LinearGradient linearGradient = new LinearGradient(0.0F, 0.0F, textWidth, this.getTextSize(), new int[]{Color.parseColor("#F97C3C"), Color.parseColor("#FDB54E"), Color.parseColor("#8446CC")}, null, Shader.TileMode.REPEAT);
        TextPaint paint = this.getPaint();
        Intrinsics.checkNotNullExpressionValue(paint, "paint");
        paint.setShader(linearGradient);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
