// Stand-in for MPAndroidChart (not served): base of the renderers of the charts with x and y axes:
// which entries of a data set lie in the x range in view.
package com.github.mikephil.charting.renderer;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class BarLineScatterCandleBubbleRenderer extends DataRenderer {
    protected XBounds xBounds = new XBounds();

    public BarLineScatterCandleBubbleRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
    }

    /** Whether the entry is in the data set and within the part the x animation has revealed. */
    protected boolean isInBoundsX(Entry e, DataSet<?> set) {
        return e != null && set.getEntryIndex(e) < set.getEntryCount() * animator.getPhaseX();
    }

    /** Indexes of the first (min) and last (max) entry in view, and how many past min to draw (range). */
    protected class XBounds {
        public int min;
        public int max;
        public int range;

        public void set(BarLineScatterCandleBubbleDataProvider chart, DataSet<?> dataSet) {
            float phaseX = Math.max(0f, Math.min(1f, animator.getPhaseX()));
            min = Math.max(0, dataSet.getEntryIndex(chart.getLowestVisibleX(), Float.NaN, DataSet.Rounding.DOWN));
            max = Math.max(0, dataSet.getEntryIndex(chart.getHighestVisibleX(), Float.NaN, DataSet.Rounding.UP));
            range = (int) ((max - min) * phaseX);
        }
    }
}
