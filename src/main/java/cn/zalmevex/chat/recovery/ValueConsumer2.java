/*
 * Callback that takes a single value of type E and returns nothing.
 */
package cn.zalmevex.chat.recovery;

public interface ValueConsumer2<E> {

    void accept(E t);
}
