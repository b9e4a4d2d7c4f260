/*
 * Declares a final class with no fields or methods.
 */
package cn.zalmevex.chat.recovery;

public final class Constants3 {}
