/*
 * Declares a final class with no members, so it carries no state or behavior.
 */
package cn.zalmevex.chat.recovery;

public final class NoopMarker {
}
