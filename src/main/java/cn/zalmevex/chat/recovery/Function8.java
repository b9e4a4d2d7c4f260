package cn.zalmevex.chat.recovery;

import org.jetbrains.annotations.NotNull;

/**
 * Eight-argument callback whose result computation may throw checked exceptions.
 */
public interface Function8<T1, T2, T3, T4, T5, T6, T7, T8, R> {
    /**
     * Function that takes 8 inputs and returns a result.
     *
     * @param t1   First input.
     * @param t2   Second Input.
     * @param t3   Third Input.
     * @param t4   Fourth Input.
     * @param t5   Fifth Input.
     * @param t6   Sixth Input.
     * @param t7   Seventh Input.
     * @param t8   Eighth Input.
     * @return     A result.
     * @throws     Exception Thrown during result calculation.
     */
    @NotNull
    R invoke(@NotNull T1 t1, @NotNull T2 t2, @NotNull T3 t3, @NotNull T4 t4,
             @NotNull T5 t5, @NotNull T6 t6, @NotNull T7 t7, @NotNull T8 t8) throws Exception;
}
