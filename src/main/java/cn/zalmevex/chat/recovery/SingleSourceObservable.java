/*
 * Exposes a CompletableSource as a Flowable that emits no items; each subscription subscribes the
 * source anew, and SubscriberCompletableObserver passes its completion or error to the Subscriber.
 */
package cn.zalmevex.chat.recovery;

import io.reactivex.Flowable;
import io.reactivex.CompletableSource;
import org.reactivestreams.Subscriber;
import io.reactivex.internal.observers.SubscriberCompletableObserver;

public final class SingleSourceObservable<T> extends Flowable<T> {

    public final CompletableSource source;

    public SingleSourceObservable(CompletableSource source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> observer ) {
        SubscriberCompletableObserver adapter = new SubscriberCompletableObserver<>(observer);
        source.subscribe(adapter);
    }

}
