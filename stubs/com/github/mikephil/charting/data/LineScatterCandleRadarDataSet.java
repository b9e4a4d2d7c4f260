// Stand-in for MPAndroidChart (not served): base of the line, scatter, candle and radar data sets.
package com.github.mikephil.charting.data;

import java.util.List;

public abstract class LineScatterCandleRadarDataSet<T extends Entry> extends BarLineScatterCandleBubbleDataSet<T> {

    public LineScatterCandleRadarDataSet(List<T> values, String label) {
        super(values, label);
    }

    /** Copies this base's settings onto another data set. */
    protected void copyBaseTo(LineScatterCandleRadarDataSet<?> other) {
        other.highlightEnabled = highlightEnabled;
    }
}
