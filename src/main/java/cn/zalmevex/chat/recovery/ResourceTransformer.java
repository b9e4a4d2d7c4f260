package cn.zalmevex.chat.recovery;

/**
 * transform may return null; both arguments must be non-null.
 */
public interface ResourceTransformer<Z, R> {
    @Nullable
    SizedSupplier<R> transform(@NonNull SizedSupplier<Z> toTransform, @NonNull RequestOptions options);
}
