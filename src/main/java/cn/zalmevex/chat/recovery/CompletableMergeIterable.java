/*
 * Subscribes to each Completable source that an iterable yields, all sharing one observer.
 * subscribeActual gives the observer a CompositeDisposable, walks the iterator while checking for
 * disposal between steps, and passes the disposable set, an AtomicThrowable and a work counter to
 * one inner observer per source. Iterator failures go into the same error holder. This method
 * sends a terminal signal itself only when its own final decrement brings the counter to zero.
 */
package cn.zalmevex.chat.recovery;

import io.reactivex.internal.util.AtomicThrowable;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.exceptions.Exceptions;

public final class CompletableMergeIterable extends Completable {

    public final Iterable<? extends CompletableSource> sources;

    public CompletableMergeIterable(Iterable<? extends CompletableSource> sources) {
        this.sources = sources;
    }

    @Override
    public void subscribeActual(CompletableObserver s) {
        final CompositeDisposable set = new CompositeDisposable();
        // The set reaches the observer before iteration starts, so a dispose from downstream is
        // seen by the isDisposed checks inside the loop.
        s.onSubscribe(set);

        Iterator<? extends CompletableSource> iterator;

        try {
            // A failing or null iterator is reported through onError at once, before any source is
            // subscribed.
            iterator = ObjectHelper.requireNonNull(sources.iterator(), "The source iterator returned is null");
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            s.onError(e);
            return;
        }

        // The counter starts at 1 for the iteration itself, so it cannot reach zero while sources
        // are still being subscribed. An empty iterable leaves it at 1, and the decrement below
        // then completes the observer at once.
        final AtomicInteger wip = new AtomicInteger(1);
        final AtomicThrowable error = new AtomicThrowable();

        for (;;) {
            if (set.isDisposed()) {
                return;
            }

            boolean b;

            try {
                b = iterator.hasNext();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // An iterator failure stops the iteration but is only stored for the final signal;
                // sources already subscribed are not disposed here.
                error.addThrowable(e);
                break;
            }

            if (!b) {
                break;
            }

            CompletableSource c;

            if (set.isDisposed()) {
                return;
            }

            try {
                c = ObjectHelper.requireNonNull(iterator.next(), "The iterator returned a null CompletableSource");
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                error.addThrowable(e);
                break;
            }

            if (set.isDisposed()) {
                return;
            }

            // The count is raised before subscribing, so this source is already counted when it
            // can first signal.
            wip.getAndIncrement();

            c.subscribe(new CompletableMergeDelayError.MergeInnerObserver(s, set, error, wip));
        }

        // Releases the count held for iteration. With three sources still running, the counter
        // goes from 4 to 3 and nothing is signalled here.
        if (wip.decrementAndGet() == 0) {
            Throwable ex = error.terminate();
            if (ex == null) {
                s.onComplete();
            } else {
                s.onError(ex);
            }
        }
    }

}
