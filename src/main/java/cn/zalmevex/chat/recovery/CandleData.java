package cn.zalmevex.chat.recovery;

import com.github.mikephil.charting.data.CandleDataSet;

/**
 * The candle data sets of a chart.
 */
public class CandleData extends EntryDataSetBase<CandleDataSet> {
}
