package cn.zalmevex.chat.recovery;

import io.reactivex.Flowable;
import org.reactivestreams.Subscriber;

/**
 * Subscribes to the source through a wrapping observer.
 *
 * @param <T> the value type
 */
public final class WrappedFlowable<T> extends FlowableBase <T, T> {

    public WrappedFlowable(Flowable<T> source) {
        super(source);
    }

    @Override
    public void subscribeActual(Subscriber<? super T> observer) {
        // Each subscription wraps the downstream observer in a new WrappedObserver before
        // subscribing to the source.
        source.subscribe(new WrappedObserver<T>(observer));
    }
}
