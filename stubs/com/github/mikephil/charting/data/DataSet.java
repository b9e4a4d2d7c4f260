// Stand-in for MPAndroidChart (not served): a labelled list of entries.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    /** Which entry to pick when none sits exactly at the x asked for. */
    public enum Rounding {
        UP,
        DOWN,
        CLOSEST
    }

    protected List<T> values;
    private String label;
    protected float yMax = -Float.MAX_VALUE;
    protected float yMin = Float.MAX_VALUE;
    protected boolean highlightEnabled = true;

    public DataSet(List<T> values, String label) {
        this.values = values;
        this.label = label;
        for (T e : values) {
            calcMinMax(e);
        }
    }

    public String getLabel() {
        return label;
    }

    public int getEntryCount() {
        return values.size();
    }

    public T getEntryForIndex(int index) {
        return values.get(index);
    }

    /** Widens the y range to take in one entry. */
    public void calcMinMax(T e) {
        yMin = Math.min(yMin, e.getY());
        yMax = Math.max(yMax, e.getY());
    }

    public float getYMin() {
        return yMin;
    }

    public float getYMax() {
        return yMax;
    }

    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }
}
