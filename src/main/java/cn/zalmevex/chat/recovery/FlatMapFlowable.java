/*
 * A Flowable that maps each upstream item to a publisher and merges their outputs. It hands the
 * work to RxJava's internal flatMap machinery, passing along the error-delay, concurrency and
 * buffer settings.
 */
package cn.zalmevex.chat.recovery;

import io.reactivex.internal.operators.flowable.FlowableFlatMap;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import io.reactivex.internal.operators.flowable.FlowableScalarXMap;

/**
 * 将每个元素映射为一个发布者，并合并这些发布者的输出
 */
public final class FlatMapFlowable<T, U> extends Flowable<U> {
    public final Publisher<T> source;
    public final Function<? super T, ? extends Publisher<? extends U>> mapper;
    public final boolean delayErrors;
    public final int maxConcurrency;
    public final int bufferSize;

    public FlatMapFlowable(Publisher<T> source,
                           Function<? super T, ? extends Publisher<? extends U>> mapper,
                           boolean delayErrors, int maxConcurrency, int bufferSize) {
        this.source = source;
        this.mapper = mapper;
        this.delayErrors = delayErrors;
        this.maxConcurrency = maxConcurrency;
        this.bufferSize = bufferSize;
    }

    @Override
    public void subscribeActual(Subscriber<? super U> s) {
        // When the source is a scalar callable, this helper maps its single value directly,
        // subscribes s and returns true, so the general merge path is skipped.
        if (FlowableScalarXMap.tryScalarXMapSubscribe(source, s, mapper)) {
            return;
        }
        // Otherwise the downstream is wrapped in a merging subscriber, and the source feeds that
        // subscriber.
        source.subscribe(FlowableFlatMap.subscribe(s, mapper, delayErrors, maxConcurrency, bufferSize));
    }
}
