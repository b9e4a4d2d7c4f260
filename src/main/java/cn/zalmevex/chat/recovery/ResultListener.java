package cn.zalmevex.chat.recovery;

import okhttp3.Response;

/**
 * Callback with separate methods for a successful response and a failed one.
 */
public interface ResultListener {

    void onSuccess(Response response);

    void onFailure(Response response);

    /**
     * Told of the lifecycle of the listener it is registered with.
     */
    interface LifecycleCallback {
        void onCreate(ResultListener listener);

        void onResume(ResultListener listener);

        void onPause(ResultListener listener);

        void onStop(ResultListener listener);

        void onDestroy(ResultListener listener);
    }

}
