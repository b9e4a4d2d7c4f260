/*
 * A single-method callback that receives one value of type T.
 */
package cn.zalmevex.chat.recovery;

public interface ValueConsumer<T> {
    void accept(T value);
}
