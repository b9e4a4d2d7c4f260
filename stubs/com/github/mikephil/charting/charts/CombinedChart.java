// Stand-in for MPAndroidChart (not served): a chart that draws line, bar, scatter, candle and bubble data together.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

public class CombinedChart extends BarLineChartBase<Object> {
    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
