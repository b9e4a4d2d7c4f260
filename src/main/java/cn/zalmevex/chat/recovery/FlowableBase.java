package cn.zalmevex.chat.recovery;

import io.reactivex.Flowable;

/**
 * A Flowable operator built on an upstream Flowable.
 */
public abstract class FlowableBase<T, R> extends Flowable<R> {
    public final Flowable<T> source;

    public FlowableBase(Flowable<T> source) {
        this.source = source;
    }
}
