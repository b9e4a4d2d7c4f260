/*
 * Declares an empty marker interface with no members.
 */
package cn.zalmevex.chat.recovery;

public interface CommonMarker {
}
