package cn.zalmevex.chat.recovery;

/**
 * The source passed in and the result returned may not be null.
 */
public interface Transformer<T, Y> {

    /**
     * @param dataFetcher 转换的来源
     */
    @NonNull
    TransformResult<T, Y> transform(@NonNull TransformSource dataFetcher);

    void flush();
}
