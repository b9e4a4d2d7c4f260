// Stand-in for MPAndroidChart (not served): a line chart's data set.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    /** How the line between points is drawn. */
    public enum Mode {
        LINEAR,
        STEPPED,
        CUBIC_BEZIER,
        HORIZONTAL_BEZIER
    }

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }
}
