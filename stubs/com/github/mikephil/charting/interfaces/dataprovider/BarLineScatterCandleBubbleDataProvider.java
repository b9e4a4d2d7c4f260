// Stand-in for MPAndroidChart (not served): a chart with x and y axes as its renderers see it: its
// y range, the x range in view and the transformer of each axis side.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;

public interface BarLineScatterCandleBubbleDataProvider extends ChartInterface {
    float getYChartMax();

    float getYChartMin();

    float getLowestVisibleX();

    float getHighestVisibleX();

    Transformer getTransformer(YAxis.AxisDependency axis);
}
