package cn.zalmevex.chat.recovery;

/**
 * Callback taking nine arguments, declared to throw any checked Exception so callers must handle
 * or propagate it.
 */
public interface NineArgFunction<T1, T2, T3, T4, T5, T6, T7, T8, T9, R> {
    @NonNull2
    R apply(@NonNull2 T1 first, @NonNull2 T2 second, @NonNull2 T3 third, @NonNull2 T4 fourth, @NonNull2 T5 fifth, @NonNull2 T6 sixth, @NonNull2 T7 seventh, @NonNull2 T8 eighth, @NonNull2 T9 ninth) throws Exception;
}
