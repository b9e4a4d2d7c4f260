/*
 * Declares no fields or methods, so instances carry no state.
 */
package cn.zalmevex.chat.recovery;

public class EmptyHolder5
{
}
