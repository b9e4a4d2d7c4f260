/*
 * Declares an empty final class that has no fields, methods or behaviour.
 */
package cn.zalmevex.chat.recovery;

public final class EmptyHolder8
{
}
