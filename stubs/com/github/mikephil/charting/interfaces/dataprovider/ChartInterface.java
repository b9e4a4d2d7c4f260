// Stand-in for MPAndroidChart (not served): a chart as its renderers see it: its data, and above how
// many entries it stops drawing value labels.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.ChartData;

public interface ChartInterface {
    ChartData<?> getData();

    int getMaxVisibleCount();
}
