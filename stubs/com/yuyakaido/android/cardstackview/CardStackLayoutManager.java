// Stand-in for card-stack-view 2.3.x (com.yuyakaido.android:card-stack-view is not served): lays
// out the top visibleCount cards on one another, each lower one scaled down by scaleRatio; the
// top card follows a drag, tilting up to maxDegree. Its settings are the project's copy of the
// library's CardStackSetting (cn.zalmevex.chat.recovery.CardStackSettings).
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.zalmevex.chat.recovery.CardStackSettings;

import com.yuyakaido.android.cardstackview.internal.CardStackState;

public class CardStackLayoutManager extends RecyclerView.LayoutManager {
    private final CardStackSettings setting = new CardStackSettings();
    private final CardStackState state = new CardStackState();

    public CardStackLayoutManager(Context context) {
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State layoutState) {
        detachAndScrapAttachedViews(recycler);
        int end = Math.min(state.topPosition + setting.visibleCount, layoutState.getItemCount());
        for (int i = end - 1; i >= state.topPosition; i--) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            layoutDecoratedWithMargins(child, getPaddingLeft(), getPaddingTop(),
                    getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
            float scale = (float) Math.pow(setting.scaleRatio, i - state.topPosition);
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setTranslationX(i == state.topPosition ? state.dx : 0);
            child.setTranslationY(i == state.topPosition ? state.dy : 0);
            child.setRotation(0);
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return setting.horizontalSwipeEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        return setting.verticalSwipeEnabled;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State layoutState) {
        state.dx -= dx;
        dragTopCard();
        return dx;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State layoutState) {
        state.dy -= dy;
        dragTopCard();
        return dy;
    }

    private void dragTopCard() {
        View top = findViewByPosition(state.topPosition);
        if (top != null) {
            top.setTranslationX(state.dx);
            top.setTranslationY(state.dy);
            top.setRotation(getWidth() == 0 ? 0 : setting.maxDegree * state.dx / getWidth());
        }
    }

    public int getTopPosition() {
        return state.topPosition;
    }

    public CardStackSettings getCardStackSetting() {
        return setting;
    }

    public CardStackState getCardStackState() {
        return state;
    }

    public void setSwipeAnimationSetting(SwipeAnimationSetting swipeAnimationSetting) {
        setting.overlayConfig = swipeAnimationSetting;
    }
}
