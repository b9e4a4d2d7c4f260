/*
 * Declares an empty final class; it has no declared fields or methods.
 */
package cn.zalmevex.chat.recovery;

public final class Constants2
{
}
