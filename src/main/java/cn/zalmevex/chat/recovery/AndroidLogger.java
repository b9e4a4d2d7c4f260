/*
 * Adapts the LogPrinter interface to android.util.Log. Each method hands its tag, its message and,
 * where given, its throwable unchanged to the Log call of the same level, and returns that call's
 * int result. Code written against LogPrinter can therefore log to logcat without depending on Log
 * directly.
 */
package cn.zalmevex.chat.recovery;

import android.util.Log;

public class AndroidLogger implements LogPrinter
{

    @Override
    public int d(String tag, String message)
    {
        return Log.d(tag, message);
    }


    @Override
    public int d(String tag, String message, Throwable throwable)
    {
        return Log.d(tag, message, throwable);
    }


    @Override
    public int e(String tag, String message)
    {
        return Log.e(tag, message);
    }


    @Override
    public int e(String tag, String message, Throwable throwable)
    {
        return Log.e(tag, message, throwable);
    }


    @Override
    public int i(String tag, String message)
    {
        return Log.i(tag, message);
    }


    @Override
    public int w(String tag, String message, Throwable throwable)
    {
        return Log.w(tag, message, throwable);
    }


    @Override
    public int v(String tag, String message, Throwable throwable)
    {
        return Log.v(tag, message, throwable);
    }


    @Override
    public int i(String tag, String message, Throwable throwable)
    {
        return Log.i(tag, message, throwable);
    }


    @Override
    public int v(String tag, String message)
    {
        return Log.v(tag, message);
    }


    @Override
    public int w(String tag, String message)
    {
        return Log.w(tag, message);
    }

}
