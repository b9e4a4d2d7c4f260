package cn.zalmevex.chat.recovery;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;

import java.util.List;

/**
 * Base class for data sets whose children are IBarLineScatterCandleBubbleDataSet types; every constructor forwards to
 * ChartData.
 */
public abstract class EntryDataSetBase<T extends IBarLineScatterCandleBubbleDataSet<? extends Entry>> extends ChartData<T> {

    public EntryDataSetBase() {
        super();
    }

    /**
     * Varargs form; each given data set is passed on unchanged.
     */
    public EntryDataSetBase(T... datasets) {
        super(datasets);
    }

    /**
     * List constructor
     *
     * @param dataSets list of DataSets
     */
    public EntryDataSetBase(List<T> dataSets) {
        super(dataSets);
    }
}
