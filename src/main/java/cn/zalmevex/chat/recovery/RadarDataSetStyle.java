package cn.zalmevex.chat.recovery;

import com.github.mikephil.charting.data.RadarEntry;

/**
 * Radar-specific style getters on top of the shared data-set style for RadarEntry values.
 */
public interface RadarDataSetStyle extends DataSetStyle<RadarEntry> {
    float getLineWidth();

    int getFillColor();

    float getFillAlpha();

    void setDrawFilled(boolean filled);

    float getHighlightAlpha();

    int getHighlightColor();

    int getColor();

    boolean isDrawFilled();
}
