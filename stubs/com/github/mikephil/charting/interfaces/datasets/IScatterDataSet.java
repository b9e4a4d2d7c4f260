// Stand-in for MPAndroidChart (not served): a scatter chart's data set and the size of its shapes.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IScatterDataSet extends IBarLineScatterCandleBubbleDataSet<Entry> {
    float getScatterShapeSize();
}
