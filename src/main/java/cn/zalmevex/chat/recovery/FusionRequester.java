package cn.zalmevex.chat.recovery;

public interface FusionRequester<T> extends Queue2<T> {
    /**
     * State codes run 0 to 4: none, pending, running, done, failed.
     */
    public static final int STATE_DONE = 3;
    public static final int STATE_FAILED = 4;
    public static final int STATE_NONE = 0;
    public static final int STATE_PENDING = 1;
    public static final int STATE_RUNNING = 2;

    int requestFusion(int i);
}
