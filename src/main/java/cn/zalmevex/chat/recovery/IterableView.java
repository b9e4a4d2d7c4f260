/*
 * Marks an Iterable of T, re-declaring iterator() and adding no methods.
 */
package cn.zalmevex.chat.recovery;

import java.util.Iterator;

public interface IterableView<T> extends Iterable<T> {
    @Override
    Iterator<T> iterator();
}
