// Stand-in for MPAndroidChart (not served): a labelled list of entries.
package com.github.mikephil.charting.data;

import java.util.List;

public abstract class DataSet<T extends Entry> {
    /** Which entry to pick when none sits exactly at the x asked for. */
    public enum Rounding {
        UP,
        DOWN,
        CLOSEST
    }

    protected List<T> values;
    private String label;

    public DataSet(List<T> values, String label) {
        this.values = values;
        this.label = label;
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
}
