package cn.zalmevex.chat.recovery;

import com.github.mikephil.charting.data.ScatterDataSet;

/**
 * The scatter data sets of a chart.
 */
public class ScatterData extends EntryDataSetBase<ScatterDataSet> {
}
