package cn.zalmevex.chat.recovery;

/**
 * Maps a SingleBase of one type to a StreamSource of another; neither may be null.
 */
public interface ObservableTransformer<Upstream, Downstream> {
    /**
     * Applies a function to the upstream and returns a new source with optionally different
     * types.
     *
     * @param upstream the upstream instance
     * @return the transformed source
     */
    @NonNullValue
    StreamSource<Downstream> do__3(@NonNullValue SingleBase<Upstream> upstream);
}
