/*
 * Empty class with no members beyond the implicit default constructor.
 */
package cn.zalmevex.chat.recovery;

public class Placeholder2 {
}
