/*
 * Final class with no members, so it carries no behavior.
 */
package cn.zalmevex.chat.recovery;

public final class Placeholder3 {
}
