/*
 * Holds a list of BubbleSizeSet entries and applies one highlight size to every set through
 * setScale.
 */
package cn.zalmevex.chat.recovery;

import java.util.List;

public class LayerList extends EntryDataSetBase<BubbleSizeSet> {
    public LayerList() {
        super();
    }

    public LayerList(List<BubbleSizeSet> sets) {
        super(sets);
    }

    public LayerList(BubbleSizeSet... sets) {
        super(sets);
    }

    public void setScale(float scale) {
        for(BubbleSizeSet set : this.dataSets) {
            set.setHighlightSize(scale);
        }
    }
}
