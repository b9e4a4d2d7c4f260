package cn.zalmevex.chat.recovery;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds subscriptions made outside a presenter.
 */
public class RxManager {
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void add(Disposable disposable) {
        compositeDisposable.add(disposable);
    }
}
