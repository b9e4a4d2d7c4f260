// Stand-in for MPAndroidChart (not served): what every data set tells about its entries.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {
    float getYMin();

    float getYMax();

    int getEntryCount();

    T getEntryForIndex(int index);
}
