package cn.zalmevex.chat.recovery;

/**
 * 检测取消标识，当你需要中断一个方法的时候，你应该让
 * 你的方法实现该接口
 */
@Deprecated
public interface Cancellable2 {
    /**
     * 如需取消这个任务，只需要调用该方法
     */
    void cancel();
}
