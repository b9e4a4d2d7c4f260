package cn.zalmevex.chat.recovery;

import com.github.mikephil.charting.data.Entry;

public interface EntrySelectionListener {

    /**
     * Receives the selected chart entry along with its highlight.
     */
    void onEntrySelected(Entry e, ChartHighlight h);

    void reset();
}
