/*
 * Empty final class with no members; it cannot be subclassed.
 */
package cn.zalmevex.chat.recovery;

public final class PlaceholderFinal {
}
