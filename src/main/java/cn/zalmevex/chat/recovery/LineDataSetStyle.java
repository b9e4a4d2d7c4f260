package cn.zalmevex.chat.recovery;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Style accessors for a line series whose points are MPAndroidChart Entry values.
 */
public interface LineDataSetStyle extends DataSetStyle<Entry> {

    @Deprecated
    boolean isDrawSteppedEnabled();

    @Deprecated
    boolean isDrawCubic();

    boolean isDrawFilled();

    int isVisible();

    DashPathEffect getDashPathEffect();

    /**
     * Circle colour is looked up by index, so circles in one dataset can differ in colour.
     */
    int getCircleColor(int index);

    float getFillAlpha();

    LineDataSet.Mode getMode();

    float getCircleRadius();

    ChartValueFormatter getValueFormatter();

    boolean isHighlightEnabled();

    boolean isDrawValues();

    float getLineWidth();

    int getCircleHoleColor();

}
