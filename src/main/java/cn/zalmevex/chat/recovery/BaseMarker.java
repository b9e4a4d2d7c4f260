/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package cn.zalmevex.chat.recovery;

public class BaseMarker {
}
