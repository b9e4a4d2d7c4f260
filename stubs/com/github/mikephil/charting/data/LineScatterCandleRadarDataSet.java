// Stand-in for MPAndroidChart (not served): base of the line, scatter, candle and radar data sets, with
// the look of the lines through a highlighted value.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import com.github.mikephil.charting.utils.Utils;
import java.util.List;

public abstract class LineScatterCandleRadarDataSet<T extends Entry> extends BarLineScatterCandleBubbleDataSet<T> {
    protected int highLightColor = Color.rgb(255, 187, 115);
    protected float highlightLineWidth = Utils.convertDpToPixel(0.5f);

    public LineScatterCandleRadarDataSet(List<T> values, String label) {
        super(values, label);
    }

    /** The colour of the lines drawn through a highlighted value. */
    public int getHighLightColor() {
        return highLightColor;
    }

    public float getHighlightLineWidth() {
        return highlightLineWidth;
    }

    /** Copies this base's settings onto another data set. */
    protected void copyBaseTo(LineScatterCandleRadarDataSet<?> other) {
        other.highlightEnabled = highlightEnabled;
        other.highLightColor = highLightColor;
        other.highlightLineWidth = highlightLineWidth;
    }
}
