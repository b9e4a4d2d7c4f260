package cn.zalmevex.chat.recovery;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;

/**
 * The data sets of a chart that shows several chart kinds together.
 */
public class CombinedData extends EntryDataSetBase<IBarLineScatterCandleBubbleDataSet<? extends Entry>> {
}
