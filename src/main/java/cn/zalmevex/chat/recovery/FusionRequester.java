/*
 * SimpleQueue extended with requestFusion, which takes an int and returns an int, plus five named
 * state constants numbered 0 to 4.
 */
package cn.zalmevex.chat.recovery;

import io.reactivex.internal.fuseable.SimpleQueue;

public interface FusionRequester<T> extends SimpleQueue<T> {
    public static final int STATE_DONE = 3;
    public static final int STATE_FAILED = 4;
    public static final int STATE_NONE = 0;
    public static final int STATE_PENDING = 1;
    public static final int STATE_RUNNING = 2;

    int requestFusion(int i);
}
