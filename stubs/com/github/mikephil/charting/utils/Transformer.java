// Stand-in for MPAndroidChart (not served): turns chart values into pixels, through the value
// matrix (identity unless a chart sets it) and the view port's touch matrix (zoom and scroll).
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;

public class Transformer {
    protected final Matrix matrixValueToPx = new Matrix();
    protected final ViewPortHandler viewPortHandler;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    /** Turns the x,y pairs of pts into pixels, in place. */
    public void pointValuesToPixel(float[] pts) {
        matrixValueToPx.mapPoints(pts);
        viewPortHandler.getMatrixTouch().mapPoints(pts);
    }

    public MPPointD getPixelForValues(float x, float y) {
        float[] pts = {x, y};
        pointValuesToPixel(pts);
        return new MPPointD(pts[0], pts[1]);
    }

    /** Pixel x,y pairs of the entries from..to (x and y times phaseY; phaseX shortens the range). */
    public float[] generateTransformedValuesScatter(IScatterDataSet data, float phaseX, float phaseY, int from, int to) {
        return generateTransformedValues(data, phaseX, phaseY, from, to);
    }

    /** As generateTransformedValuesScatter, at each candle's high. */
    public float[] generateTransformedValuesCandle(IDataSet<CandleEntry> data, float phaseX, float phaseY, int from, int to) {
        return generateTransformedValues(data, phaseX, phaseY, from, to);
    }

    private float[] generateTransformedValues(IDataSet<?> data, float phaseX, float phaseY, int from, int to) {
        float[] pts = new float[(int) ((to - from) * phaseX + 1) * 2];
        for (int j = 0; j < pts.length; j += 2) {
            Entry e = data.getEntryForIndex(j / 2 + from);
            pts[j] = e.getX();
            pts[j + 1] = (e instanceof CandleEntry ? ((CandleEntry) e).getHigh() : e.getY()) * phaseY;
        }
        pointValuesToPixel(pts);
        return pts;
    }
}
