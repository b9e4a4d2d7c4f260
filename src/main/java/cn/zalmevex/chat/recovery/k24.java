package cn.zalmevex.chat.recovery;

/**
 * Type order is Downstream then Upstream: apply turns an observer of Downstream into one that
 * accepts Upstream.
 */
public interface k24<Downstream, Upstream> {

    /**
     * Applies a function to the child {@link Observer4} and returns a new parent {@link Observer4}.
     *
     * @param downstream the child {@code Observer4}, not null
     * @return the parent {@code Observer4}, not null
     * @throws Exception on failure
     */
    @NonNull2
    Observer4<? super Upstream> apply(@NonNull2 Observer4<? super Downstream> downstream) throws Exception;
}
