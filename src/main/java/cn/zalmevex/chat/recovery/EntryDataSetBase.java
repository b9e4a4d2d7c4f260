package cn.zalmevex.chat.recovery;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

/**
 * Base class for data sets whose children are IEntryDataSet types; every constructor forwards to
 * BaseDataSet2.
 */
public abstract class EntryDataSetBase<T extends IEntryDataSet<? extends Entry>> extends BaseDataSet2<T> {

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
