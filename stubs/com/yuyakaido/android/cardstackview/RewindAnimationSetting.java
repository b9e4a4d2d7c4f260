// Stand-in for card-stack-view 2.3.x (com.yuyakaido.android:card-stack-view is not served): the
// setting of a card's return to the stack, built with its defaults only; this replacement
// rewinds with the view's own default animation.
package com.yuyakaido.android.cardstackview;

public class RewindAnimationSetting {

    public static class Builder {
        public RewindAnimationSetting build() {
            return new RewindAnimationSetting();
        }
    }
}
