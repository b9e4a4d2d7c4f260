/*
 * Abstract base for Callback implementations; it adds no members of its own.
 */
package cn.zalmevex.chat.recovery;

public abstract class AbstractCallback implements Callback {
}
