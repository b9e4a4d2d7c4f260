package cn.zalmevex.chat.recovery;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;

/**
 * Chart that exposes a Y axis per dependency and its line data.
 */
public interface LineChartProvider extends BarLineScatterCandleBubbleDataProvider {

    /**
     * Returns the Axis object to the corresponding AxisDependency.
     */
    YAxis getAxis(YAxis.AxisDependency dependency);

    /** Returns the line data of the chart. */
    LineChartData getLineData();
}
