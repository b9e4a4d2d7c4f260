/*
 * Declares a final class with no members, state or behaviour.
 */
package cn.zalmevex.chat.recovery;

public final class EmptyHolder7 {}
