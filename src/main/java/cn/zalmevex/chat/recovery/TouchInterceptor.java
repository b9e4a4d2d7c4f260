/*
 * Declares one callback that takes a MotionEvent and returns a boolean.
 */
package cn.zalmevex.chat.recovery;

import android.view.MotionEvent;

public interface TouchInterceptor {
    boolean intercept(MotionEvent event);
}
