package cn.zalmevex.chat.recovery;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;

/**
 * An emitter for a single success value or an error.
 *
 * @param <T> the value type to emit
 */
public interface SingleEmitter<T> {

    /**
     * Signals the success value.
     *
     * @param t the value to signal
     */
    void onSuccess(@NonNull T t);

    /**
     * Signals an exception.
     *
     * @param t the {@code Throwable} instance to signal
     */
    void onError(@NonNull Throwable t);

    /**
     * Signals completion; unlike onSuccess, it carries no value.
     */
    void onComplete();

    /**
     * Tries to signal an exception.
     *
     * @param t the {@code Throwable} instance to signal
     * @return true if the exception was delivered
     */
    boolean tryOnError(@NonNull Throwable t);

    /**
     * @return true if this emitter is disposed
     */
    boolean isDisposed();

    /**
     * Sets a Disposable on this emitter.
     * @param s the disposable
     */
    void setDisposable(@Nullable Disposable s);

    /**
     * Sets a Cancellable on this emitter.
     * @param c the cancellable resource
     */
    void setCancellable(@Nullable Cancellable c);
}
