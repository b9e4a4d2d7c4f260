/*
 * Callback that settles a given CompletableEmitter and may throw checked exceptions while doing
 * so.
 */
package cn.zalmevex.chat.recovery;

import io.reactivex.CompletableEmitter;
import io.reactivex.annotations.NonNull;

public interface ExceptionalCallback {
  void call(@NonNull CompletableEmitter emitter)
      throws Exception;
}
