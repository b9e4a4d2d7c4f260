package cn.zalmevex.chat.recovery;

import androidx.annotation.NonNull;

/**
 * 方法处理转换接口  通过当前对象 - T 加工处理 返回结果 - R
 *
 * @param <T> the input type
 * @param <R> the result type
 */
public interface ThrowingFunction<T, R> {

    /**
     * Applies this function to the given argument.
     *
     * @param t the function argument
     * @return the function result
     * @throws Exception on error
     */
    R apply(@NonNull T t) throws Exception;
}
