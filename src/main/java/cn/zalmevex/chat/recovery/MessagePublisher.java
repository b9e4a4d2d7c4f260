/*
 * Declares observer subscription with an input, a request call, and cancellation, completion and
 * error checks.
 */
package cn.zalmevex.chat.recovery;

import io.reactivex.Observer;

public interface MessagePublisher<T, U> {
    int request(int nonce);

    void subscribe(Observer<? super U> observer, T smsMessage);

    boolean isCancelled();

    boolean isDisposed();

    boolean isDone();


    Throwable getError();
}
