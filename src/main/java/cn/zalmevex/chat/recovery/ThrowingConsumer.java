/*
 * Consumer-style callback whose accept method may throw any checked Exception.
 */
package cn.zalmevex.chat.recovery;

public interface ThrowingConsumer<T> {
    void accept(T t) throws Exception;
}
