package cn.zalmevex.chat.recovery;

import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;

/**
 * Chart that hands out its candle data.
 */
public interface CandleChart extends BarLineScatterCandleBubbleDataProvider {
    CandleData getCandleData();
}
