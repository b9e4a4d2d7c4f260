// Stand-in for MPAndroidChart (not served): a pie chart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

public class PieChart extends PieRadarChartBase<Object> {
    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The stand-in draws no slices, so no angle falls on one. */
    @Override
    public int getIndexForAngle(float angle) {
        return -1;
    }
}
