/*
 * Single that emits true as soon as any source item passes the predicate, and false if the source
 * completes without a match. AnyObserver sits between the source and the SingleObserver, and its
 * done flag ensures exactly one terminal signal reaches downstream. fuseToObservable gives the
 * equivalent ObservableAny so chained operators can stay in Observable form.
 */
package cn.zalmevex.chat.recovery;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.Single;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.fuseable.FuseToObservable;
import io.reactivex.Observable;
import io.reactivex.SingleObserver;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.observable.ObservableAny;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.exceptions.Exceptions;

public final class SingleAny<T> extends Single<Boolean> implements FuseToObservable<Boolean> {

    public final ObservableSource<T> source;

    public final Predicate<? super T> predicate;

    public SingleAny(ObservableSource<T> source, Predicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public Observable<Boolean> fuseToObservable() {
        return RxJavaPlugins.onAssembly(new ObservableAny<T>(source, predicate));
    }

    @Override
    public void subscribeActual(SingleObserver<? super Boolean> observer) {
        source.subscribe(new AnyObserver<T>(observer, predicate));
    }

    public static final class AnyObserver<T> implements Observer<T>, Disposable {
        public final SingleObserver<? super Boolean> downstream;

        public final Predicate<? super T> predicate;

        public Disposable upstream;

        public boolean done;

        public AnyObserver(SingleObserver<? super Boolean> downstream, Predicate<? super T> predicate) {
            this.downstream = downstream;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second subscription, so upstream is set only once.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                // The observer passes itself downstream, so disposing the Single disposes the
                // source.
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            // Items that arrive after the result is decided are ignored.
            if (done) {
                return;
            }

            boolean b;
            try {
                b = predicate.test(t);
            } catch (Throwable e) {
                // Fatal errors are rethrown; other errors end the Single.
                Exceptions.throwIfFatal(e);
                // The source is disposed before the error goes out, so it stops emitting.
                upstream.dispose();
                onError(e);
                return;
            }

            if (b) {
                // done is set before disposing, so a later onComplete or onError from the source
                // cannot produce a second result.
                done = true;
                upstream.dispose();
                downstream.onSuccess(true);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (done) {
                // A Single takes only one terminal signal, so late errors go to the global plugin
                // handler.
                RxJavaPlugins.onError(e);
                return;
            }
            done = true;
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            // Completion without a match yields false; an empty source also yields false.
            if (!done) {
                done = true;
                downstream.onSuccess(false);
            }
        }

        @Override
        public void dispose() {
            // upstream stays null until onSubscribe runs, so dispose and isDisposed need that call
            // first.
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
