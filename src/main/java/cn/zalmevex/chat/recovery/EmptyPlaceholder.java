/*
 * Declares a class with no fields or methods, so it carries no behaviour.
 */
package cn.zalmevex.chat.recovery;

public class EmptyPlaceholder {
}
