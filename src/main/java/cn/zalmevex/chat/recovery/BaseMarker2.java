/*
 * Declares an empty abstract base class with no members, which cannot be instantiated itself.
 */
package cn.zalmevex.chat.recovery;

public abstract class BaseMarker2 {
}
