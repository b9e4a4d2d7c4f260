package cn.zalmevex.chat.recovery;

/**
 * A filter list's choice of one entry.
 */
public interface ItemSelectListener {
    void onItemSelected(ScanItem item, int position);

    boolean isLoading();
}
