// Stand-in for the Alipay SDK's internal container `j` of its web pay screen (an older SDK's
// obfuscated class; the served 15.8.12 has none). It stacks WebViewWindows, the top one showing;
// member names here say what they do, the SDK's own are single letters.
package com.alipay.sdk.widget;

import android.content.Context;
import android.view.animation.Animation;
import android.widget.FrameLayout;

public class j extends FrameLayout {
    private boolean animating;

    public j(Context context) {
        super(context);
    }

    /** The window on top, or null when none is left. */
    public WebViewWindow getTopWindow() {
        int count = getChildCount();
        return count == 0 ? null : (WebViewWindow) getChildAt(count - 1);
    }

    public void setAnimating(boolean animating) {
        this.animating = animating;
    }

    /** Base of the listeners that finish a window's slide animation; only its end matters. */
    public abstract class WindowAnimationListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
}
