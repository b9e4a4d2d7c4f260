// Stand-in for MPAndroidChart (not served): base of the line, scatter, candle and radar renderers;
// draws the lines through a highlighted value.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.LineScatterCandleRadarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class LineScatterCandleRadarRenderer extends BarLineScatterCandleBubbleRenderer {
    protected Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineScatterCandleRadarRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
    }

    /** A vertical and a horizontal line through (x, y) across the content area, in the data set's highlight look. */
    protected void drawHighlightLines(Canvas c, float x, float y, LineScatterCandleRadarDataSet<?> set) {
        highlightPaint.setColor(set.getHighLightColor());
        highlightPaint.setStrokeWidth(set.getHighlightLineWidth());
        c.drawLine(x, viewPortHandler.contentTop(), x, viewPortHandler.contentBottom(), highlightPaint);
        c.drawLine(viewPortHandler.contentLeft(), y, viewPortHandler.contentRight(), y, highlightPaint);
    }
}
