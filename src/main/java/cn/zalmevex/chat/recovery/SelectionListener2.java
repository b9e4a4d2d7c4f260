package cn.zalmevex.chat.recovery;

/**
 * Told when the selection of a date picker changes.
 */
public abstract class SelectionListener2<S> {
    public abstract void onSelectionChanged(S selection);
}
