/*
 * An abstract Flowable that is also a Processor and a subscriber. It exposes its terminal state
 * and can be wrapped for serialized access.
 */
package cn.zalmevex.chat.recovery;

import io.reactivex.Flowable;
import org.reactivestreams.Processor;
import io.reactivex.FlowableSubscriber;
import io.reactivex.annotations.CheckReturnValue;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

public abstract class SerializedSubject<M> extends Flowable<M> implements Processor<M, M>, FlowableSubscriber<M> {

    public abstract boolean hasValue();

    public abstract boolean hasComplete();

    public abstract boolean hasThrowable();

    @CheckReturnValue @NonNull
    public final SerializedSubject<M> toSerialized() {
        // An instance that is already wrapped is returned as is, so repeated calls never nest
        // wrappers.
        if (this instanceof SerializedWrapper) {
            return this;
        }
        return new SerializedWrapper<>(this);
    }

    @Nullable
    public abstract Throwable getThrowable();
}
