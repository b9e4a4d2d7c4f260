/*
 * Turns one SizedSupplier into another of a different type under the given Options, and may return
 * null.
 */
package cn.zalmevex.chat.recovery;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.load.Options;

public interface ResourceTransformer<Z, R> {
    @Nullable
    SizedSupplier<R> transform(@NonNull SizedSupplier<Z> toTransform, @NonNull Options options);
}
