/*
 * Declares accessors for a byte array, an int count and a boolean flag.
 */
package cn.zalmevex.chat.recovery;

public interface BinaryData {
    byte[] getBytes();
    int getCount();
    boolean isReady();
}
