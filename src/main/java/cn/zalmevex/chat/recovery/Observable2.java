/*
 * Minimal source contract that pushes items of type T to a subscribed RxJava Observer.
 */
package cn.zalmevex.chat.recovery;

import io.reactivex.annotations.NonNull;
import io.reactivex.Observer;

public interface Observable2<T> {

  void subscribe(@NonNull Observer<? super T> observer);
}
