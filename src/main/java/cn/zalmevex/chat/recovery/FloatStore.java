/*
 * Declares a string-keyed float store that can be read, listed and written.
 */
package cn.zalmevex.chat.recovery;

public interface FloatStore {
    float get(String key);
    String[] keys();
    void put(String key, float value);
}
