package cn.zalmevex.chat.recovery;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.util.AtomicThrowable;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Parts of the delay-error merge of Completables.
 */
public final class CompletableMergeDelayError {
    /**
     * Observes one inner source: errors are collected, and the last one to finish signals the
     * downstream once.
     */
    public static final class MergeInnerObserver implements CompletableObserver {
        public final CompletableObserver downstream;
        public final CompositeDisposable set;
        public final AtomicThrowable error;
        public final AtomicInteger wip;

        public MergeInnerObserver(CompletableObserver downstream, CompositeDisposable set, AtomicThrowable error, AtomicInteger wip) {
            this.downstream = downstream;
            this.set = set;
            this.error = error;
            this.wip = wip;
        }

        @Override
        public void onSubscribe(Disposable d) {
            set.add(d);
        }

        @Override
        public void onError(Throwable e) {
            error.addThrowable(e);
            tryTerminate();
        }

        @Override
        public void onComplete() {
            tryTerminate();
        }

        public void tryTerminate() {
            if (wip.decrementAndGet() == 0) {
                Throwable ex = error.terminate();
                if (ex == null) {
                    downstream.onComplete();
                } else {
                    downstream.onError(ex);
                }
            }
        }
    }
}
