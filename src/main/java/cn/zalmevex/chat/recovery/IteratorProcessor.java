package cn.zalmevex.chat.recovery;

import java.util.ListIterator;

public interface IteratorProcessor {
    /**
     * Receives a list iterator over ContentResult items to walk through.
     */
    void processIterator(ListIterator<ContentResult> listIterator);
}
