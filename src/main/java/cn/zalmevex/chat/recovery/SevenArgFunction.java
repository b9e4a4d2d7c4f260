package cn.zalmevex.chat.recovery;

import io.reactivex.annotations.NonNull;

/**
 * @param <T1> the first argument
 * @param <T2> the second argument
 * @param <T3> the third argument
 * @param <T4> the four argument
 * @param <T5> the five argument
 * @param <T6> the six argument
 * @param <T7> the seven argument
 * @param <R> the result
 */
public interface SevenArgFunction<T1, T2, T3, T4, T5, T6, T7, R> {

    /**
     * All seven arguments and the result are marked non-null. apply may throw any checked
     * exception.
     */
    @NonNull
    R apply(@NonNull T1 t1, @NonNull T2 t2, @NonNull T3 t3, @NonNull T4 t4, @NonNull T5 t5, @NonNull T6 t6, @NonNull T7 t7) throws Exception;

}
