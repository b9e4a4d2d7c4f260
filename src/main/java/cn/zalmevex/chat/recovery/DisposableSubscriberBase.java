/*
 * Base for an RxJava Observer that keeps the upstream Disposable from onSubscribe and runs onStart
 * once that Disposable is accepted. Subclasses cancel the subscription through dispose.
 */
package cn.zalmevex.chat.recovery;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.annotations.NonNull;
import io.reactivex.internal.util.EndConsumerHelper;

public abstract class DisposableSubscriberBase<T> implements Observer<T> {
    public Disposable upstream;

    public final void dispose() {
        Disposable toDispose = this.upstream;
        // The field is set to DISPOSED before the old value is disposed, so the instance reads as
        // disposed from this point on.
        this.upstream = DisposableHelper.DISPOSED;
        toDispose.dispose();
    }

    @Override
    public final void onSubscribe(@NonNull Disposable d) {
        // validate accepts d only while no upstream is set yet; otherwise it disposes d and
        // reports a protocol violation, leaving the first upstream in place.
        if (EndConsumerHelper.validate(this.upstream, d, getClass())) {
            this.upstream = d;
            onStart();
        }
    }

    /**
     * Hook run right after the upstream is stored; it does nothing unless overridden.
     */
    public void onStart() {
    }
}
