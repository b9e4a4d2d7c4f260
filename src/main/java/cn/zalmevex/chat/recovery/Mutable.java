/*
 * Contract for copying, assigning and merging values of a Poolable type.
 */
package cn.zalmevex.chat.recovery;

public interface Mutable<T extends Poolable<T>> {
    T copy();
    void assign(T pool);
    void merge(T pool);

}
