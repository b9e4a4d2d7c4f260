/*
 * Declares an empty final class with no members, so it carries no behaviour.
 */
package cn.zalmevex.chat.recovery;

public final class NoOp {

}
