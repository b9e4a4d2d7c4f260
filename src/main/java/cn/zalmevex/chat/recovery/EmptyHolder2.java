/*
 * A final class with no members, carrying neither state nor behavior.
 */
package cn.zalmevex.chat.recovery;

public final class EmptyHolder2 {
}
