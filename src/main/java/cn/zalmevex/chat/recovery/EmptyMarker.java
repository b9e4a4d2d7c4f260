/*
 * A non-final class with no members, so it carries only its type.
 */
package cn.zalmevex.chat.recovery;

public class EmptyMarker {
}
