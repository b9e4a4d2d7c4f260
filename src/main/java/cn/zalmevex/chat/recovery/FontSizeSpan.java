/*
 * Text span that measures and draws its characters at a fixed pixel size and an optional typeface,
 * shifted vertically by an offset. getSize builds the paint that draw later uses, so drawing
 * depends on measuring first.
 */
package cn.zalmevex.chat.recovery;

import androidx.annotation.NonNull;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.style.ReplacementSpan;

/**
 * 改变span的大小
 */
public class FontSizeSpan extends ReplacementSpan {

    public int textSize;
    public Typeface typeface;
    public Paint paint;
    public int verticalOffset;

    public FontSizeSpan(int textSize, int verticalOffset) {
        this(textSize, verticalOffset, null);
    }

    public FontSizeSpan(int textSize, int verticalOffset, Typeface typeface) {
        this.textSize = textSize;
        this.verticalOffset = verticalOffset;
        this.typeface = typeface;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Copies the layout's paint, so changing the size and typeface does not alter the paint
        // used for the surrounding text.
        this.paint = new Paint(paint);
        this.paint.setTextSize(this.textSize);
        this.paint.setTypeface(typeface);
        // Metrics are replaced only when this span is larger, for example 40 against a base of 30.
        // The line then grows to fit, but it never shrinks for smaller text.
        if (textSize > paint.getTextSize() && fm != null) {
            Paint.FontMetricsInt originMetrics = this.paint.getFontMetricsInt();
            fm.descent = originMetrics.descent;
            fm.ascent = originMetrics.ascent;
            fm.top = originMetrics.top;
            fm.bottom = originMetrics.bottom;
        }
        return (int) this.paint.measureText(text, start, end);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        canvas.drawText(text, start, end, x, y + this.verticalOffset, this.paint);
    }
}
