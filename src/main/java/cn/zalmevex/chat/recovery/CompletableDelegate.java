/*
 * Wraps a CompletableSource so that each subscriber is reached through a DelegateObserver, which
 * relays onSubscribe, one terminal signal and disposal between the source and the subscriber. The
 * observer drops its subscriber reference on completion, error or dispose, so the upstream no
 * longer holds the subscriber after the sequence ends.
 */
package cn.zalmevex.chat.recovery;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.Disposable;

public final class CompletableDelegate extends Completable {

    public final CompletableSource source;

    public CompletableDelegate(CompletableSource source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(CompletableObserver e) {
        this.source.subscribe(new DelegateObserver(e));
    }

    public static final class DelegateObserver implements CompletableObserver, Disposable {

        public Disposable upstream;

        public CompletableObserver downstream;

        public DelegateObserver(CompletableObserver actual) {
            this.downstream = actual;
        }

        @Override
        public void dispose() {
            // Clearing downstream first means a terminal signal arriving after dispose finds null
            // and is dropped.
            this.downstream = null;
            this.upstream.dispose();
            this.upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void onComplete() {
            // Setting upstream to DISPOSED makes isDisposed report true after termination, and
            // clearing downstream before the call delivers at most one terminal event.
            this.upstream = DisposableHelper.DISPOSED;
            CompletableObserver a = this.downstream;
            if(a != null) {
                this.downstream = null;
                a.onComplete();
            }
        }

        @Override
        public void onError(Throwable e) {
            this.upstream = DisposableHelper.DISPOSED;
            CompletableObserver a = this.downstream;
            if(a != null) {
                this.downstream = null;
                a.onError(e);
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a null disposable or a second onSubscribe, disposing the new one,
            // so downstream receives this observer once.
            if(DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }
        }
    }

}
