/*
 * Declares one accessor through which implementers report a Class object.
 */
package cn.zalmevex.chat.recovery;

public interface TypeProvider {
    Class<?> getType();
}
