/*
 * Declares an empty interface with no methods, usable only as a type marker.
 */
package cn.zalmevex.chat.recovery;

public interface Marker4 {
}
