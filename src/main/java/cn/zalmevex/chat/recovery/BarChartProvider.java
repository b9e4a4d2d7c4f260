package cn.zalmevex.chat.recovery;

import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;

/**
 * Chart that hands out its bar data.
 */
public interface BarChartProvider extends BarLineScatterCandleBubbleDataProvider {
    GroupedBarData getBarData();
}
