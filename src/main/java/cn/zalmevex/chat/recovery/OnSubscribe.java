package cn.zalmevex.chat.recovery;

import io.reactivex.annotations.NonNull;
import io.reactivex.Emitter;

/**
 * 订阅回调接口
*/
public interface OnSubscribe<T> {

    /**
     * 订阅时调用，通过 emitter 发出事件
     * @param emitter emitter
     * @throws Exception error
     */
    void subscribe(@NonNull Emitter<T> emitter) throws Exception;
}
