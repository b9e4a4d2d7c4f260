package cn.zalmevex.chat.recovery;

/**
 * Provides the combined data of all the chart kinds it extends.
 */
public interface RecoveryDataSource extends LineChartProvider, BarChartProvider,
        BubbleDataProvider, CandleChart, ScatterDataProvider {
    /**
     * Single entry point for the data of every chart kind extended here.
     */
    CombinedData getCombinedData();

}
