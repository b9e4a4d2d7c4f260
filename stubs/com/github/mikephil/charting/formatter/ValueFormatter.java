// Stand-in for MPAndroidChart (not served): turns a chart value into its label text.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    /** Label of a scatter point: its y. */
    public String getPointLabel(Entry entry) {
        return getFormattedValue(entry.getY());
    }

    /** Label of a candle: its high. */
    public String getCandleLabel(CandleEntry candleEntry) {
        return getFormattedValue(candleEntry.getHigh());
    }
}
