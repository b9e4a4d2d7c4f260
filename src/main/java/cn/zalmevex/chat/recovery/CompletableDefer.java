/*
 * Defers building a CompletableSource until subscription. Each subscribe runs the stored Callable
 * afresh and hands the observer straight to the source it returns, so every subscriber gets its
 * own source. Supplier failures reach the observer as errors.
 */
package cn.zalmevex.chat.recovery;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;
import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.exceptions.Exceptions;

public final class CompletableDefer extends Completable {
    public final Callable<? extends CompletableSource> completableSupplier;

    public CompletableDefer(Callable<? extends CompletableSource> callable) {
        this.completableSupplier = callable;
    }

    @Override
    public void subscribeActual(CompletableObserver completableObserver) {
        CompletableSource completableSource;
        try {
            completableSource = ObjectHelper.requireNonNull(this.completableSupplier.call(), "The completableSupplier returned a null CompletableSource");
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            // Non-fatal errors go to the observer through onSubscribe with an empty disposable,
            // followed by onError, which keeps the subscribe protocol.
            EmptyDisposable.error(th, completableObserver);
            return;
        }
        completableSource.subscribe(completableObserver);
    }
}
