/*
 * Callback receiving three related float values together in one notification.
 */
package cn.zalmevex.chat.recovery;

public interface TripleFloatListener {
    void onValuesChanged(float value1, float value2, float value3);
}
