/*
 * Declares an empty public class with no members.
 */
package cn.zalmevex.chat.recovery;

public class Placeholder {
}
