/*
 * Joins FusionRequester<T> and RxJava's Disposable into one type, declaring nothing of its own.
 */
package cn.zalmevex.chat.recovery;

import io.reactivex.disposables.Disposable;

public interface ValueProvider2<T> extends FusionRequester<T>, Disposable {
}
