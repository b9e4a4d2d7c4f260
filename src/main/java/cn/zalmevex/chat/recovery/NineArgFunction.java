/*
 * Functional interface taking nine non-null arguments of independent types; apply returns a
 * non-null result and may throw any exception.
 */
package cn.zalmevex.chat.recovery;

import io.reactivex.annotations.NonNull;

public interface NineArgFunction<T1, T2, T3, T4, T5, T6, T7, T8, T9, R> {
    @NonNull
    R apply(@NonNull T1 first, @NonNull T2 second, @NonNull T3 third, @NonNull T4 fourth, @NonNull T5 fifth, @NonNull T6 sixth, @NonNull T7 seventh, @NonNull T8 eighth, @NonNull T9 ninth) throws Exception;
}
