// Stand-in for MPAndroidChart (not served): base of the round charts.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

public abstract class PieRadarChartBase<T> extends Chart<T> {
    public PieRadarChartBase(Context context) {
        super(context);
    }

    public PieRadarChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
