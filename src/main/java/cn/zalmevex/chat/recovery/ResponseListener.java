/*
 * Callback that hands an OkHttp Response to its implementer.
 */
package cn.zalmevex.chat.recovery;

import okhttp3.Response;

public interface ResponseListener {
    void onResult(Response response);
}
