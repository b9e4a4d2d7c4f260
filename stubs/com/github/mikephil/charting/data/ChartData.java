// Stand-in for MPAndroidChart (not served): the data sets a chart shows.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChartData<T extends IDataSet<? extends Entry>> {
    protected List<T> dataSets;

    public ChartData() {
        dataSets = new ArrayList<>();
    }

    @SafeVarargs
    public ChartData(T... dataSets) {
        this.dataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public ChartData(List<T> dataSets) {
        this.dataSets = dataSets;
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    /** The index-th data set, or null when there is none at that index. */
    public T getDataSetByIndex(int index) {
        return index < 0 || index >= dataSets.size() ? null : dataSets.get(index);
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    /** The number of entries of all data sets. */
    public int getEntryCount() {
        int count = 0;
        for (T set : dataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    /** The highest y of all data sets (computed on each call). */
    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (T set : dataSets) {
            max = Math.max(max, set.getYMax());
        }
        return max;
    }

    /** The lowest y of all data sets (computed on each call). */
    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (T set : dataSets) {
            min = Math.min(min, set.getYMin());
        }
        return min;
    }

    /** The data set with the most entries, or null when there is none. */
    public T getMaxEntryCountSet() {
        T max = null;
        for (T set : dataSets) {
            if (max == null || set.getEntryCount() > max.getEntryCount()) {
                max = set;
            }
        }
        return max;
    }

    /** Called after the data changed; the ranges are computed on each call, so nothing is kept to refresh. */
    public void notifyDataChanged() {
    }
}
