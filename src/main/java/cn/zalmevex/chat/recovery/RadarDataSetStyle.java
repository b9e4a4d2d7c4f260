/*
 * Radar data-set contract that adds line width, fill color and alpha, a fill toggle, highlight
 * alpha and color, and the main color to the line-radar interface.
 */
package cn.zalmevex.chat.recovery;

import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.interfaces.datasets.ILineRadarDataSet;

public interface RadarDataSetStyle extends ILineRadarDataSet<RadarEntry> {
    float getLineWidth();

    int getFillColor();

    int getFillAlpha();

    void setDrawFilled(boolean filled);

    float getHighlightAlpha();

    int getHighlightColor();

    int getColor();

    boolean isDrawFilled();
}
