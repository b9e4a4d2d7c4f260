/*
 * Declares a one-method conversion that turns an input into an output.
 */
package cn.zalmevex.chat.recovery;

public interface Converter2<I, O> {
    O apply(I input);
}
