package cn.zalmevex.chat.recovery;

public interface Observable2<T> {

  /**
   * The observer may accept any supertype of T and must not be null.
   */
  void subscribe(@NonNull2 Observer4<? super T> observer);
}
