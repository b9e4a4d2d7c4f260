/*
 * Callback contract for a chart entry being selected, with its highlight, and for resetting.
 */
package cn.zalmevex.chat.recovery;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface EntrySelectionListener {

    void onEntrySelected(Entry e, Highlight h);

    void reset();
}
