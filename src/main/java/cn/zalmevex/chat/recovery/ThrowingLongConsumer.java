package cn.zalmevex.chat.recovery;

//类似于java.util.function.LongConsumer的实现，但是它允许抛出异常。
public interface ThrowingLongConsumer {
    // 使用long做参数，且有异常抛出的接口
    void accept(long value) throws Exception;
}
