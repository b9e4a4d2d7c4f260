/*
 * Single-method test that decides whether a given item is accepted.
 */
package cn.zalmevex.chat.recovery;

public interface FilterPredicate<T> {
    boolean accept(T item);
}
