package cn.zalmevex.chat.recovery;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

/**
 * An Observable operator built on an upstream source.
 */
public abstract class UpstreamObservable<T, U> extends Observable<U> {
    public final ObservableSource<T> source;

    public UpstreamObservable(ObservableSource<T> source) {
        this.source = source;
    }
}
