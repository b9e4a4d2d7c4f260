// Stand-in for MPAndroidChart (not served): the chart legend.
package com.github.mikephil.charting.components;

public class Legend {
    /** The shape drawn beside a legend label. */
    public enum LegendForm {
        NONE,
        EMPTY,
        DEFAULT,
        SQUARE,
        CIRCLE,
        LINE
    }
}
