// Stand-in for MPAndroidChart (not served): a candle chart's data set: its y range runs from the
// lowest low to the highest high; how candles, shadows and bars are drawn. A colour of 1122867
// (0x112233) means: use the data set's colour for that entry.
package com.github.mikephil.charting.data;

import android.graphics.Paint;
import com.github.mikephil.charting.utils.Utils;
import java.util.ArrayList;
import java.util.List;

public class CandleDataSet extends LineScatterCandleRadarDataSet<CandleEntry> {
    protected float shadowWidth = Utils.convertDpToPixel(3f);
    protected boolean showCandleBar = true;
    /** Space left on each side of a candle's body, in x units. */
    protected float barSpace = 0.1f;
    protected boolean shadowColorSameAsCandle = false;
    protected int shadowColor = 1122867;
    protected int increasingColor = 1122867;
    protected int decreasingColor = 1122867;
    protected int neutralColor = 1122867;
    protected Paint.Style increasingPaintStyle = Paint.Style.STROKE;
    protected Paint.Style decreasingPaintStyle = Paint.Style.FILL;

    public CandleDataSet(List<CandleEntry> values, String label) {
        super(values, label);
    }

    @Override
    public void calcMinMax(CandleEntry e) {
        yMin = Math.min(yMin, e.getLow());
        yMax = Math.max(yMax, e.getHigh());
    }

    public float getShadowWidth() {
        return shadowWidth;
    }

    public boolean getShowCandleBar() {
        return showCandleBar;
    }

    public float getBarSpace() {
        return barSpace;
    }

    public boolean isShadowColorSameAsCandle() {
        return shadowColorSameAsCandle;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public int getIncreasingColor() {
        return increasingColor;
    }

    public int getDecreasingColor() {
        return decreasingColor;
    }

    public int getNeutralColor() {
        return neutralColor;
    }

    public Paint.Style getIncreasingPaintStyle() {
        return increasingPaintStyle;
    }

    public Paint.Style getDecreasingPaintStyle() {
        return decreasingPaintStyle;
    }

    @Override
    public DataSet<CandleEntry> copy() {
        List<CandleEntry> entries = new ArrayList<>();
        for (CandleEntry e : values) {
            entries.add(new CandleEntry(e.getX(), e.getHigh(), e.getLow(), e.getOpen(), e.getClose()));
        }
        CandleDataSet copied = new CandleDataSet(entries, getLabel());
        copyBaseTo(copied);
        copied.shadowWidth = shadowWidth;
        copied.showCandleBar = showCandleBar;
        copied.barSpace = barSpace;
        copied.shadowColorSameAsCandle = shadowColorSameAsCandle;
        copied.shadowColor = shadowColor;
        copied.increasingColor = increasingColor;
        copied.decreasingColor = decreasingColor;
        copied.neutralColor = neutralColor;
        copied.increasingPaintStyle = increasingPaintStyle;
        copied.decreasingPaintStyle = decreasingPaintStyle;
        return copied;
    }
}
