/*
 * Callback that receives a float value when it changes.
 */
package cn.zalmevex.chat.recovery;

public interface FloatValueCallback {
    public void onValueChanged(float value);
}
