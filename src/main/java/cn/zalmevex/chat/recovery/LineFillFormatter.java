/*
 * Picks the y value a line's fill area extends to. It returns zero when the data set crosses zero,
 * or when the chart data reaches the opposite side of zero; otherwise it returns the chart's lower
 * limit for non-negative sets and its upper limit for negative ones.
 */
package cn.zalmevex.chat.recovery;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.formatter.IFillFormatter;

public class LineFillFormatter implements IFillFormatter {
    public float computeFillPosition(LineDataSetStyle lineDataSet, LineChartProvider chart) {
        // down holds the chart maximum and up the chart minimum. A set spanning 2 to 8, with all
        // chart data positive, fills to the chart minimum.
        float down = chart.getYChartMax();
        float up = chart.getYChartMin();
        ChartData<?> data = chart.getLineData();
        float fillMin = 0.0f;
        if (lineDataSet.getYMax() > 0.0f && lineDataSet.getYMin() < 0.0f) {
            fillMin = 0.0f;
        } else {
            float max = data.getYMax() > 0.0f ? 0.0f : down;
            float min = data.getYMin() < 0.0f ? 0.0f : up;
            if (lineDataSet.getYMin() >= 0.0f) {
                fillMin = min;
            } else {
                fillMin = max;
            }
        }

        return fillMin;
    }
}
