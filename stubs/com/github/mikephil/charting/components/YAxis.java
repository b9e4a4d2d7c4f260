// Stand-in for MPAndroidChart (not served): a y axis.
package com.github.mikephil.charting.components;

public class YAxis {
    /** The side of the chart an axis (and the data sets plotted against it) belongs to. */
    public enum AxisDependency {
        LEFT,
        RIGHT
    }

    private final AxisDependency dependency;
    /** The span of the axis' values (its maximum less its minimum). */
    public float mAxisRange;

    public YAxis(AxisDependency dependency) {
        this.dependency = dependency;
    }

    public AxisDependency getAxisDependency() {
        return dependency;
    }
}
