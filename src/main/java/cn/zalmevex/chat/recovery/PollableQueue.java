package cn.zalmevex.chat.recovery;

import io.reactivex.internal.fuseable.SimpleQueue;
import io.reactivex.annotations.Nullable;

/**
 * 扩展 SimpleQueue，重新声明 poll 方法。
 *
 * @param <T> 队列中元素的类型
 */
public interface PollableQueue<T> extends SimpleQueue<T> {


    /**
     * 从队列中取出元素。
     *
     * @return 取出的元素
     */
    @Override
    @Nullable
    T poll();

}
