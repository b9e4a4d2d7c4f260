package cn.zalmevex.chat.recovery;

/**
 * 扩展 Queue2，重新声明 poll 方法。
 *
 * @param <T> 队列中元素的类型
 */
public interface PollableQueue<T> extends Queue2<T> {


    /**
     * 从队列中取出元素。
     *
     * @return 取出的元素
     */
    @Override
    @NonNull3
    T poll();

}
