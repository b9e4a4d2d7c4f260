package cn.zalmevex.chat.recovery;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Serializes the signals sent into a SerializedSubject: each one is passed on while holding this
 * wrapper's lock, so calls from several threads never overlap.
 */
public final class SerializedWrapper<M> extends SerializedSubject<M> {
    public final SerializedSubject<M> actual;

    public SerializedWrapper(SerializedSubject<M> actual) {
        this.actual = actual;
    }

    @Override
    public void subscribeActual(Subscriber<? super M> s) {
        actual.subscribe(s);
    }

    @Override
    public synchronized void onSubscribe(Subscription s) {
        actual.onSubscribe(s);
    }

    @Override
    public synchronized void onNext(M t) {
        actual.onNext(t);
    }

    @Override
    public synchronized void onError(Throwable t) {
        actual.onError(t);
    }

    @Override
    public synchronized void onComplete() {
        actual.onComplete();
    }

    @Override
    public boolean hasValue() {
        return actual.hasValue();
    }

    @Override
    public boolean hasComplete() {
        return actual.hasComplete();
    }

    @Override
    public boolean hasThrowable() {
        return actual.hasThrowable();
    }

    @Override
    public Throwable getThrowable() {
        return actual.getThrowable();
    }
}
