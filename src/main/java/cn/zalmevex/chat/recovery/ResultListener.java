package cn.zalmevex.chat.recovery;

/**
 * Callback with separate methods for a successful response and a failed one.
 */
public interface ResultListener {

    void onSuccess(Response response);

    void onFailure(Response response);

}
