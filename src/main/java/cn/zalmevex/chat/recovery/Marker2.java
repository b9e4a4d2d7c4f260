/*
 * Empty interface declaring no methods, so any class can implement it.
 */
package cn.zalmevex.chat.recovery;

public interface Marker2 {
}
