// Stand-in for MPAndroidChart (not served): decides where a line chart's filled area ends.
package com.github.mikephil.charting.formatter;

public interface IFillFormatter {
}
