package cn.zalmevex.chat.recovery;

/**
 * Single-method callback, so a lambda can implement it.
 */
public interface ResponseListener {
    void onResult(Response response);
}
