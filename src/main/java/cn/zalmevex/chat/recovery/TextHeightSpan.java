/*
 * Invisible span of zero width that makes its line taller: it raises the ascent by height plus the
 * font's line spacing and removes the descent.
 */
package cn.zalmevex.chat.recovery;

import androidx.annotation.NonNull;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public class TextHeightSpan extends ReplacementSpan {
    public int height;
    public TextHeightSpan(int height) {
        this.height = height;
    }
    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        // On Meizu devices, as detected by QMUIDeviceHelper, the metrics stay untouched and the
        // span has zero width only.
        if (fontMetricsInt != null && !com.qmuiteam.qmui.util.QMUIDeviceHelper.isMeizu()) {
            // getFontMetricsInt fills fontMetricsInt and returns the line spacing; for height 20
            // and spacing 30, top and ascent become -50, with nothing below the baseline.
            int originFontMetricsInt = paint.getFontMetricsInt(fontMetricsInt);
            originFontMetricsInt = -height - originFontMetricsInt;
            fontMetricsInt.top = originFontMetricsInt;
            fontMetricsInt.ascent = originFontMetricsInt;
            fontMetricsInt.bottom = 0;
            fontMetricsInt.descent = 0;
        }
        return 0;
    }

    /**
     * Nothing is drawn.
     */
    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int transmittable, float x, int top, int y, int bottom, @NonNull Paint paint) {}
}
