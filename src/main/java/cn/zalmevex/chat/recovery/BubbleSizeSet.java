package cn.zalmevex.chat.recovery;

import com.github.mikephil.charting.data.BubbleEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;

/**
 * Bubble-chart interface
 *
 */
public interface BubbleSizeSet extends IBarLineScatterCandleBubbleDataSet<BubbleEntry>
{

    /**
     * Returns the maximum shape-size that the datasets represented objects
     * have.
     */
    float getMaxSize();

    /**
     * Sets the size used for highlighted bubbles; getHighlightSize reads it back.
     */
    void setHighlightSize(float size);

    float getHighlightSize();

    boolean isHighlightEnabled();

    boolean isScaleEnabled();
}
