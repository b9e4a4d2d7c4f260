package cn.misatix.data.chatrecoverlib.autoservice.callback;

/**
 * Told whether a step found and pressed its view in time.
 */
public interface AnisCallBack {
    void succ();

    default void fail() {
    }
}
