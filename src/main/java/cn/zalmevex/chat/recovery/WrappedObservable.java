/*
 * Hands each subscriber to the upstream source wrapped in a DelegatingObserver, leaving the item
 * type unchanged.
 */
package cn.zalmevex.chat.recovery;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;

public final class WrappedObservable<T> extends UpstreamObservable<T, T> {
    public WrappedObservable(ObservableSource<T> source) {
        super(source);
    }

    @Override // cn.zalmevex.chat.recovery.SourceObservable
    public void subscribeActual(Observer<? super T> t) {
        this.source.subscribe(new DelegatingObserver<>(t));
    }
}
