// Stand-in for MPAndroidChart (not served): base of the charts with x and y axes.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

public abstract class BarLineChartBase<T> extends Chart<T> {
    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The stand-in draws no axes or legend, so nothing takes room around the content: no offsets to work out. */
    public void calculateOffsets() {
    }
}
