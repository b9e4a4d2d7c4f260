// Stand-in for MPAndroidChart (not served): a chart with x and y axes as its renderers see it.
package com.github.mikephil.charting.interfaces.dataprovider;

public interface BarLineScatterCandleBubbleDataProvider {
    float getYChartMax();

    float getYChartMin();
}
