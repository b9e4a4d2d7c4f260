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
}
