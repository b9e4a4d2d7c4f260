/*
 * Declares the contract for a chart data set over entries of type T, an MPAndroidChart Entry
 * subtype. It covers storing, adding and removing entries, finding them by index or by x value,
 * and tracking y bounds. It also carries label, visibility, highlight and drawing settings such as
 * colors, gradients, typeface, form, line and circle sizes, and value and fill formatters. No
 * behaviour is fixed here; implementations decide how lookups round and what the boolean results
 * of removals report.
 */
package cn.zalmevex.chat.recovery;

import android.graphics.DashPathEffect;
import android.graphics.Typeface;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import java.util.List;
import com.github.mikephil.charting.model.GradientColor;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;

public interface ChartDataSet<T extends Entry> {

    boolean isDrawValuesEnabled();
    
    float getFormSize();

    void clear();

    void calcMinMax();

    int indexOf(T e);

    int getIndexCount();

    int getEntryCountFrom(int xValue);

    boolean isEntryIndexValid(int index);

    void setLabel(String label);

    String getLabel();

    boolean isVisible();

    void setVisible(boolean visible);

    boolean contains(T e);

    /**
     * Lookups by x value take three shapes: every entry at an x value as a list, one entry chosen
     * with a closestToY argument, and one entry or index chosen with an explicit MPAndroidChart
     * DataSet.Rounding.
     */
    List<T> getEntriesForXValue(float xValue);

    float getCircleRadius();
    float getCircleRadiusValue();

    T getEntryForXValue(float xValue, float closestToY);

    T getEntryForIndex(int index);

    float getYMax();

    int getEntryCount();

    void addEntry(T e);
    
    boolean removeEntry(T e);

    boolean removeFirst();

    boolean removeLast();

    boolean removeEntryByX(float xValue);

    void setDrawValues(boolean enabled);

    boolean isDrawIcons();

    void setDrawIcons(boolean enabled);

    YAxis.AxisDependency getAxisDependency();

    void setAxisDependency(YAxis.AxisDependency dependency);

    GradientColor getFormGradient();

    void setFormSize(float formSize);

    float getValueLineWidth();

    boolean isDrawCircles();

    /**
     * Colors are set as a list of boxed integers but read back singly as ints through getColor,
     * getColorAt and getColorByIndex, the last two taking an index.
     */
    void setColors(List<Integer> colors);

    List<Integer> getColors();

    GradientColor getGradientColor(int index);

    List<GradientColor> getGradientColors();

    int getEntryIndex(float xValue, float closestToY, DataSet.Rounding rounding);

    boolean hasEntry(T e);

    Typeface getValueTypeface();

    void setValueTypeface(Typeface tf);

    float getValueTextSize();

    Legend.LegendForm getForm();

    IFillFormatter getFillFormatter();

    void setFillFormatter(IFillFormatter formatter);

    float getLineWidth();

    void setYRange(float yMin, float yMax);

    void setCircleCount(int size);

    int getColor();

    int getColorAt(int index);

    int getColorByIndex(int index);

    DashPathEffect getDashPathEffect();

   boolean isHighlightEnabled();

   void setHighlightEnabled(boolean enabled);

   void setValueFormatter(ValueFormatter formatter);

   ValueFormatter getValueFormatter();

   T getEntryForXValueRounding(float xValue, float closestToY, DataSet.Rounding rounding);


}
