package cn.zalmevex.chat.recovery;

/**
 * Told by ChangeObserver when the observed content changes.
 */
public interface ChangeCallback {
    void onContentChanged(int id, String key);
}
