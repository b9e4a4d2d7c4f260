/*
 * Abstracts the view a renderer draws into: its context, layout and visibility status, hardware
 * acceleration, size, a clear action and a timestamp.
 */
package cn.zalmevex.chat.recovery;

import android.content.Context;

/**
 * 视图宿主抽象接口
 */
public interface ViewHost {

    Context getContext();

    boolean isLayoutReady();

    boolean isVisibleOnScreen();

    boolean isHardwareAccelerated();

    int getViewWidth();

    int getViewHeight();

    void clear();

    long getTimestamp();
}
