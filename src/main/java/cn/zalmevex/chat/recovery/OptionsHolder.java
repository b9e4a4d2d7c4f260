/*
 * Declares a getter and setter for an options object that is itself Poolable.
 */
package cn.zalmevex.chat.recovery;

public interface OptionsHolder<T extends Poolable<T>> {
    T getOptions();
    void setOptions(T options);
}
