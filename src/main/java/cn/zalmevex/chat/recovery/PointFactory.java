package cn.zalmevex.chat.recovery;

import com.github.mikephil.charting.highlight.Highlight;

public interface PointFactory {
    /**
     * Creates an Highlight from the given x and y.
     */
    Highlight create(float x, float y);
}
