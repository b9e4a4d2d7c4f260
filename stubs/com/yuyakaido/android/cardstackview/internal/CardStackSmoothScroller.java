// Stand-in for card-stack-view 2.3.x (com.yuyakaido.android:card-stack-view is not served): moves
// the top card off the stack (ManualSwipe, as the swipe setting says) or back to its place
// (ManualCancel).
package com.yuyakaido.android.cardstackview.internal;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.Direction;
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting;

public class CardStackSmoothScroller extends RecyclerView.SmoothScroller {

    public enum ScrollType {
        ManualSwipe, ManualCancel
    }

    private final ScrollType type;
    private final CardStackLayoutManager manager;

    public CardStackSmoothScroller(ScrollType type, CardStackLayoutManager manager) {
        this.type = type;
        this.manager = manager;
    }

    @Override
    protected void onStart() {
    }

    @Override
    protected void onStop() {
    }

    @Override
    protected void onSeekTargetStep(int dx, int dy, RecyclerView.State state, Action action) {
    }

    @Override
    protected void onTargetFound(View targetView, RecyclerView.State state, Action action) {
        final CardStackState cardState = manager.getCardStackState();
        if (type == ScrollType.ManualSwipe) {
            SwipeAnimationSetting setting = manager.getCardStackSetting().overlayConfig;
            Direction direction = setting.getDirection();
            int width = manager.getWidth() * 2;
            int height = manager.getHeight() * 2;
            targetView.animate()
                    .translationX(direction == Direction.Left ? -width : direction == Direction.Right ? width : targetView.getTranslationX())
                    .translationY(direction == Direction.Top ? -height : direction == Direction.Bottom ? height : targetView.getTranslationY())
                    .setDuration(setting.getDuration())
                    .setInterpolator(setting.getInterpolator())
                    .withEndAction(() -> {
                        cardState.topPosition = cardState.targetPosition;
                        cardState.dx = 0;
                        cardState.dy = 0;
                        manager.requestLayout();
                    });
        } else {
            targetView.animate().translationX(0).translationY(0).rotation(0).withEndAction(() -> {
                cardState.dx = 0;
                cardState.dy = 0;
            });
        }
    }
}
