/*
 * Collects every item of a Flowable into a collection and emits that collection once as a Single.
 * On subscribe, a fresh collection is taken from the supplier, and a ToListSubscriber is
 * subscribed that requests all items and adds each one. On completion it hands the collection to
 * the observer; on failure it passes the error instead. The subscriber is also the observer's
 * Disposable, so disposing cancels the upstream.
 */
package cn.zalmevex.chat.recovery;

import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.operators.flowable.FlowableToList;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.ArrayListSupplier;

import java.util.Collection;
import java.util.concurrent.Callable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.fuseable.FuseToFlowable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscription;

public final class ToListSingle<T, U extends Collection<? super T>> extends Single<U> implements FuseToFlowable<U> {

    public final Flowable<T> source;

    public final Callable<U> collectionSupplier;

    public ToListSingle(Flowable<T> source) {
        this(source, (Callable<U>) ArrayListSupplier.asCallable());
    }

    public ToListSingle(Flowable<T> source, Callable<U> collectionSupplier) {
        this.source = source;
        this.collectionSupplier = collectionSupplier;
    }

    @Override
    public void subscribeActual(SingleObserver<? super U> t) {
        U coll;
        try {
            // A new collection per subscription keeps subscribers from sharing state. If the
            // supplier throws or returns null, the error goes to the observer and the source is
            // never subscribed.
            coll = ObjectHelper.requireNonNull(collectionSupplier.call(), "The collectionSupplier returned a null collection. Null values are generally not allowed in 2.x operators and sources.");
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            EmptyDisposable.error(e, t);
            return;
        }

        source.subscribe(new ToListSubscriber<T, U>(t, coll));
    }

    @Override
    public Flowable<U> fuseToFlowable() {
        // Gives fusing operators a Flowable form that emits the collection as one item, using the
        // same source and supplier.
        return RxJavaPlugins.onAssembly(new FlowableToList<>(source, collectionSupplier));
    }

    public static final class ToListSubscriber<T, U extends Collection<? super T>> implements FlowableSubscriber<T>, Disposable {
        public final SingleObserver<? super U> downstream;

        public U collection;

        public Subscription upstream;

        public ToListSubscriber(SingleObserver<? super U> actual, U collection) {
            this.downstream = actual;
            this.collection = collection;
        }

        @Override
        public void onSubscribe(Subscription s) {
            // validate rejects a second subscription. The observer receives this subscriber before
            // any items are requested, so it can dispose early.
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;
                downstream.onSubscribe(this);
                // Requests an unbounded stream, since every item is kept anyway.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(T t) {
            collection.add(t);
        }

        @Override
        public void onError(Throwable t) {
            // Drops the partial collection, and marks upstream cancelled so that isDisposed
            // reports true after a terminal event.
            collection = null;
            upstream = SubscriptionHelper.CANCELLED;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            upstream = SubscriptionHelper.CANCELLED;
            downstream.onSuccess(collection);
        }

        @Override
        public void dispose() {
            upstream.cancel();
            upstream = SubscriptionHelper.CANCELLED;
        }

        @Override
        public boolean isDisposed() {
            return upstream == SubscriptionHelper.CANCELLED;
        }
    }

}
