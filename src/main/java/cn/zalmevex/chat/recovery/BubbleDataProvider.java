/*
 * Extends the chart library's shared data-provider interface with one accessor that returns the
 * bubble data as a LayerList.
 */
package cn.zalmevex.chat.recovery;

import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;

public interface BubbleDataProvider extends BarLineScatterCandleBubbleDataProvider {
    LayerList getBubbleData();
}
