// Stand-in for card-stack-view 2.3.x (com.yuyakaido.android:card-stack-view is not served): the
// top card's position, the position a swipe goes to, and how far the top card is dragged.
package com.yuyakaido.android.cardstackview.internal;

import com.yuyakaido.android.cardstackview.Direction;

public class CardStackState {
    public int topPosition = 0;
    public int targetPosition = 0;
    public int dx = 0;
    public int dy = 0;

    /** The direction the top card is dragged in, by the larger of the two offsets. */
    public Direction getDirection() {
        if (Math.abs(dy) < Math.abs(dx)) {
            return dx < 0 ? Direction.Left : Direction.Right;
        }
        return dy < 0 ? Direction.Top : Direction.Bottom;
    }
}
