// Stand-in for card-stack-view 2.3.x (com.yuyakaido.android:card-stack-view is not served): swipe
// durations in ms, and the one a fling's speed calls for.
package com.yuyakaido.android.cardstackview;

public enum Duration {
    Fast(100), Normal(200), Slow(500);

    public final int duration;

    Duration(int duration) {
        this.duration = duration;
    }

    public static Duration fromVelocity(int velocity) {
        if (velocity < 1000) {
            return Slow;
        } else if (velocity < 5000) {
            return Normal;
        }
        return Fast;
    }
}
