package cn.zalmevex.chat.recovery;

import io.reactivex.annotations.NonNull;
import io.reactivex.Observer;

/**
 * Type order is Downstream then Upstream: apply turns an observer of Downstream into one that
 * accepts Upstream.
 */
public interface ObservableOperator<Downstream, Upstream> {

    /**
     * Applies a function to the child {@link Observer} and returns a new parent {@link Observer}.
     *
     * @param downstream the child {@code Observer}, not null
     * @return the parent {@code Observer}, not null
     * @throws Exception on failure
     */
    @NonNull
    Observer<? super Upstream> apply(@NonNull Observer<? super Downstream> downstream) throws Exception;
}
