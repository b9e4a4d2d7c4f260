// Stand-in for MPAndroidChart (not served): a line or radar data set, which may fill the area under
// its line.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.drawable.Drawable;
import com.github.mikephil.charting.data.Entry;

public interface ILineRadarDataSet<T extends Entry> extends IBarLineScatterCandleBubbleDataSet<T> {
    int getFillColor();

    Drawable getFillDrawable();

    int getFillAlpha();

    float getLineWidth();

    boolean isDrawFilled();

    void setDrawFilled(boolean enabled);
}
