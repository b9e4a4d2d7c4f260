/*
 * Turns a value, obtained lazily from a Supplier, into a non-null result.
 */
package cn.zalmevex.chat.recovery;

import java.util.function.Supplier;
import androidx.annotation.NonNull;

public interface Converter<T, R> {
    @NonNull
    R convert(@NonNull Supplier<T> value);
}
