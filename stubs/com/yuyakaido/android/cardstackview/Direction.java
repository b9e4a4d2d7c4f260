// Stand-in for card-stack-view 2.3.x (com.yuyakaido.android:card-stack-view is not served): the
// directions a card is swiped in.
package com.yuyakaido.android.cardstackview;

import java.util.Arrays;
import java.util.List;

public enum Direction {
    Left, Right, Top, Bottom;

    public static final List<Direction> HORIZONTAL = Arrays.asList(Left, Right);
}
