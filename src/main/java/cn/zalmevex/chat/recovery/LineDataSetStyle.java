/*
 * Declares the getters a line chart renderer reads from an MPAndroidChart line data set of Entry
 * points: width, dash, mode, fill, circle colours and radius, value formatting and flags.
 */
package cn.zalmevex.chat.recovery;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineRadarDataSet;

public interface LineDataSetStyle extends ILineRadarDataSet<Entry> {

    /**
     * Marked deprecated, as is isDrawCubic; getMode also reports the drawing mode.
     */
    @Deprecated
    boolean isDrawSteppedEnabled();

    @Deprecated
    boolean isDrawCubic();

    boolean isDrawFilled();

    boolean isVisible();

    DashPathEffect getDashPathEffect();

    int getCircleColor(int index);

    int getFillAlpha();

    LineDataSet.Mode getMode();

    float getCircleRadius();

    ValueFormatter getValueFormatter();

    boolean isHighlightEnabled();

    boolean isDrawValues();

    float getLineWidth();

    int getCircleHoleColor();

}
