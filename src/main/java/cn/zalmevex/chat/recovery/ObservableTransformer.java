package cn.zalmevex.chat.recovery;

import io.reactivex.annotations.NonNull;
import io.reactivex.ObservableSource;
import io.reactivex.Observable;

/**
 * Maps a Observable of one type to a ObservableSource of another; neither may be null.
 */
public interface ObservableTransformer<Upstream, Downstream> {
    /**
     * Applies a function to the upstream and returns a new source with optionally different
     * types.
     *
     * @param upstream the upstream instance
     * @return the transformed source
     */
    @NonNull
    ObservableSource<Downstream> apply(@NonNull Observable<Upstream> upstream);
}
