/*
 * Callback told of a changed range as startRpt and count.
 */
package cn.zalmevex.chat.recovery;

public interface PairListener {
    void onRangeChanged(int startRpt, int count);
}
