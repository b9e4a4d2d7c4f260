package cn.zalmevex.chat.recovery;

public interface ExceptionalCallback {
  /**
   * May throw any checked exception; the caller decides how to route it.
   */
  void call(@NonNull2 SourceEmitter emitter)
      throws Exception;
}
