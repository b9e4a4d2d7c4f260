/*
 * Adapts any Reactive Streams Publisher into an RxJava Flowable. Each subscription is forwarded
 * straight to the source, so this Flowable adds no operators, buffering or checks of its own.
 */
package cn.zalmevex.chat.recovery;

import io.reactivex.Flowable;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public final class FlowableFromPublisher<T> extends Flowable<T> {
    public final Publisher<? extends T> source;

    public FlowableFromPublisher(Publisher<? extends T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> subscriber) {
        this.source.subscribe(subscriber);
    }
}
