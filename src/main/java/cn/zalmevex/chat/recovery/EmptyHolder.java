/*
 * Declares no fields or methods; instances carry no state.
 */
package cn.zalmevex.chat.recovery;

public class EmptyHolder {
}
