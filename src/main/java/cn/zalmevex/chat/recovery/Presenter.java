package cn.zalmevex.chat.recovery;

/**
 * A presenter is bound to its view between attachView and detachView.
 */
public interface Presenter<V> {
    void attachView(V view);

    void detachView();
}
