/*
 * Integer state codes: 0 none, 1 active, 2 done.
 */
package cn.zalmevex.chat.recovery;

public interface StateConstants2 {
    int STATE_NONE = 0;
    int STATE_DONE = 2;
    int STATE_ACTIVE = 1;
}
