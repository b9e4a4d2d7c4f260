// Stand-in for MPAndroidChart (not served): base of the renderers that draw a chart's data: the
// chart's animator, its drawing area, the paints the data and its value labels are drawn with, and
// what each renderer draws.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.ChartInterface;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class DataRenderer {
    protected ChartAnimator animator;
    protected ViewPortHandler viewPortHandler;
    protected Paint renderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DataRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        this.animator = animator;
        this.viewPortHandler = viewPortHandler;
        valuePaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Value labels are drawn while the chart holds fewer entries than its maximum times the x zoom. */
    protected boolean isDrawingValuesAllowed(ChartInterface chart) {
        return chart.getData().getEntryCount() < chart.getMaxVisibleCount() * viewPortHandler.getScaleX();
    }

    /** A visible data set gets value labels when it draws values or icons. */
    protected boolean shouldDrawValues(DataSet<?> set) {
        return set.isVisible() && (set.isDrawValuesEnabled() || set.isDrawIconsEnabled());
    }

    /** Gives the value paint the data set's typeface and text size. */
    protected void applyValueTextStyle(DataSet<?> set) {
        valuePaint.setTypeface(set.getValueTypeface());
        valuePaint.setTextSize(set.getValueTextSize());
    }

    public abstract void initBuffers();

    public abstract void drawData(Canvas c);

    public abstract void drawValues(Canvas c);

    public abstract void drawValue(Canvas c, String valueText, float x, float y, int color);

    public abstract void drawExtras(Canvas c);

    public abstract void drawHighlighted(Canvas c, Highlight[] indices);
}
