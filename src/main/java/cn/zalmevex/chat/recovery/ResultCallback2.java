package cn.zalmevex.chat.recovery;

/**
 * Callback that receives a result.
 */
@InterfaceMarker
public interface ResultCallback2 {
    /**
     * Receives the result as a Disposable2.
     */
    void onResult(Disposable2 result);
}
