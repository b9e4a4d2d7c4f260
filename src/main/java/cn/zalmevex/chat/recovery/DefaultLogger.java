package cn.zalmevex.chat.recovery;

import android.util.Log;

/**
 * Writes AppLog's messages to the Android log.
 */
public class DefaultLogger implements Logger2 {
    public static final String TAG = "AppLog";

    @Override
    public void verbose(String str, Throwable e) {
        Log.v(TAG, str, e);
    }

    @Override
    public void debug(String str) {
        Log.d(TAG, str);
    }

    @Override
    public void info(String str) {
        Log.i(TAG, str);
    }

    @Override
    public void warn(String str, Throwable e) {
        Log.w(TAG, str, e);
    }

    @Override
    public void error(String str, Throwable e) {
        Log.e(TAG, str, e);
    }
}
