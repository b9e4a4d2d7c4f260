// Stand-in for MPAndroidChart (not served): a labelled list of entries, with how they are drawn
// (colours, axis side, value labels and icons).
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import java.util.ArrayList;
import java.util.Collections;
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
    protected YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    protected List<Integer> colors = new ArrayList<>(Collections.singletonList(Color.rgb(140, 234, 255)));
    protected List<Integer> valueColors = new ArrayList<>(Collections.singletonList(Color.BLACK));
    protected boolean visible = true;
    protected boolean drawValues = true;
    protected boolean drawIcons = true;
    protected MPPointF iconsOffset = new MPPointF();
    protected ValueFormatter valueFormatter;
    protected float valueTextSize = Utils.convertDpToPixel(17f);
    protected Typeface valueTypeface;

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

    public YAxis.AxisDependency getAxisDependency() {
        return axisDependency;
    }

    /** The colour of the index-th entry; the colours repeat when there are fewer than entries. */
    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    /** The value label colour of the index-th entry, repeating like getColor. */
    public int getValueTextColor(int index) {
        return valueColors.get(index % valueColors.size());
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public boolean isDrawIconsEnabled() {
        return drawIcons;
    }

    /** Where icons are drawn, in dp from their entry's point. */
    public MPPointF getIconsOffset() {
        return iconsOffset;
    }

    /** The formatter set, else one writing the plain number. */
    public ValueFormatter getValueFormatter() {
        return valueFormatter != null ? valueFormatter : new ValueFormatter() {
        };
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public Typeface getValueTypeface() {
        return valueTypeface;
    }

    public int getEntryIndex(Entry e) {
        return values.indexOf(e);
    }

    /**
     * Index of the entry closest to xValue (entries in ascending x), among entries at the same x
     * the one with y closest to closestToY unless that is NaN; UP and DOWN then step to the
     * neighbour at or above / at or below xValue where there is one. -1 when there are no entries.
     */
    public int getEntryIndex(float xValue, float closestToY, Rounding rounding) {
        int best = -1;
        for (int i = 0; i < values.size(); i++) {
            if (best < 0) {
                best = i;
                continue;
            }
            T e = values.get(i);
            T b = values.get(best);
            float d = Math.abs(e.getX() - xValue);
            float bd = Math.abs(b.getX() - xValue);
            if (d < bd || d == bd && e.getX() == b.getX() && !Float.isNaN(closestToY)
                    && Math.abs(e.getY() - closestToY) < Math.abs(b.getY() - closestToY)) {
                best = i;
            }
        }
        if (best >= 0) {
            float x = values.get(best).getX();
            if (rounding == Rounding.UP && x < xValue && best < values.size() - 1) {
                best++;
            } else if (rounding == Rounding.DOWN && x > xValue && best > 0) {
                best--;
            }
        }
        return best;
    }

    /** The entry closest to xValue (see getEntryIndex), or null when there are none. */
    public T getEntryForXValue(float xValue, float closestToY) {
        int index = getEntryIndex(xValue, closestToY, Rounding.CLOSEST);
        return index < 0 ? null : values.get(index);
    }
}
