/*
 * Holds bubble chart entries for MPAndroidChart and, on top of the base min/max bookkeeping,
 * records the largest bubble size seen, a scale-enabled flag and a highlight size in pixels.
 * calcMinMax feeds maxSize, and copy builds a new set from copies of each entry, then carries the
 * two settings over through copyValuesTo.
 */
package cn.zalmevex.chat.recovery;

import com.github.mikephil.charting.data.BarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.data.BubbleEntry;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Data set for the bubble chart.
 */
public class BubbleDataSet extends BarLineScatterCandleBubbleDataSet<BubbleEntry> implements BubbleSizeSet {

    /**
     * the maximum bubble size in the dataset.
     */
    public float maxSize;

    public boolean scaleEnabled = true;

    /**
     * The default is stored as given, while setHighlightSize converts its argument from dp to
     * pixels.
     */
    public float bubbleSize = 2.5f;

    public BubbleDataSet(List<BubbleEntry> values, final String label) {
        super(values, label);
    }

    @Override
    public DataSet<BubbleEntry> copy() {
        List<BubbleEntry> entries = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            entries.add(values.get(i).copy());
        }
        BubbleDataSet copied = new BubbleDataSet(entries, getLabel());
        // copyValuesTo moves only bubbleSize and scaleEnabled; maxSize is not part of it.
        copyValuesTo(copied);
        return copied;
    }

    @Override
    public void calcMinMax(BubbleEntry e) {

        super.calcMinMax(e);

        float size = e.getSize();
        // maxSize only ever grows and starts at 0, so a set whose sizes are all zero or negative
        // reports 0.
        if (size > maxSize) {
            maxSize = size;
        }
    }

    @Override
    public float getMaxSize() {
        return maxSize;
    }

    @Override
    public boolean isScaleEnabled() {
        return scaleEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    /**
     * Sets the size, converted to pixels.
     */
    @Override
    public void setHighlightSize(float width) {
        bubbleSize = Utils.convertDpToPixel(width);
    }

    @Override
    public float getHighlightSize() {
        return bubbleSize;
    }

    public void copyValuesTo(BubbleDataSet bubbleDataSet) {
        bubbleDataSet.bubbleSize = bubbleSize;
        bubbleDataSet.scaleEnabled = scaleEnabled;
    }
}
