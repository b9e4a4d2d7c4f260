// Stand-in for card-stack-view 2.3.x (com.yuyakaido.android:card-stack-view is not served): how
// cards may be swiped; only the value the code uses.
package com.yuyakaido.android.cardstackview;

public enum SwipeableMethod {
    AutomaticAndManual
}
