/*
 * Wraps a CompletableSource so each subscriber gets a SubscribeOnObserver that relays completion
 * and errors while not disposed. Subscribing to the source happens on the calling thread; the
 * scheduler is used only when the observer is disposed, where it runs the upstream disposal.
 */
package cn.zalmevex.chat.recovery;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

public final class SubscribeOnCompletable extends Completable {

    public final Scheduler scheduler;

    public final CompletableSource source;

    public SubscribeOnCompletable(CompletableSource source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(CompletableObserver s) {
        SubscribeOnObserver parent = new SubscribeOnObserver(s, scheduler);
        source.subscribe(parent);
    }

    public static final class SubscribeOnObserver implements CompletableObserver, Disposable, Runnable {


        public final CompletableObserver downstream;

        public final Scheduler scheduler;

        public Disposable upstream;

        /**
         * Volatile so a dispose on one thread is seen by terminal events delivered on another.
         */
        public volatile boolean disposed;

        public SubscribeOnObserver(CompletableObserver downstream, Scheduler scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
        }

        // upstream is disposed later in run(), on the scheduler
        @Override
        public void dispose() {
            disposed = true;
            scheduler.scheduleDirect(this);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void onComplete() {
            if (disposed) {
                return;
            }
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            // After disposal the error cannot go downstream, so it goes to the global
            // RxJavaPlugins handler instead of being lost.
            if (disposed) {
                RxJavaPlugins.onError(e);
                return;
            }
            downstream.onError(e);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // DisposableHelper.validate refuses a second onSubscribe, so upstream is set once and
            // downstream receives this wrapper rather than the raw upstream.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void run() {
            // Relies on onSubscribe having stored upstream before dispose schedules this;
            // afterwards the field holds the DISPOSED marker.
            upstream.dispose();
            upstream = DisposableHelper.DISPOSED;
        }
    }
}
