/*
 * A final class with no fields or methods, only the implicit constructor.
 */
package cn.zalmevex.chat.recovery;

public final class EmptyHolder6 {
}
