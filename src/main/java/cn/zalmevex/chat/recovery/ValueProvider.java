/*
 * Single-method interface: provide returns a ValueSource of the same type T.
 */
package cn.zalmevex.chat.recovery;

public interface ValueProvider<T> {
  public ValueSource<T> provide();
}
