/*
 * Declares the callbacks a card stack reports while swiping: a rewind, a card appearing or
 * disappearing at a position, a drag with its direction and ratio, a cancel, and a completed
 * swipe. EMPTY is an implementation whose every method does nothing, for places that need a
 * listener but want no reaction.
 */
package cn.zalmevex.chat.recovery;

import android.view.View;

import com.yuyakaido.android.cardstackview.Direction;

public interface CardSwipeListener {
    /**
     * 空监听
     */
    public final static CardSwipeListener EMPTY = new CardSwipeListener() {

        @Override
        public void onRewound() {
            // 空事件，无需处理
        }

        @Override
        public void onAppeared(View view, int position) {
            // 空事件，无需处理
        }

        @Override
        public void onSwiped(Direction direction) {
            // 空事件，无需处理
        }

        @Override
        public void onDragging(Direction direction, float ratio) {
            // 空事件，无需处理
        }

        @Override
        public void onCanceled() {
            // 空事件，无需处理
        }

        @Override
        public void onDisappeared(View view, int position) {
            // 空事件，无需处理
        }
    };

    void onRewound();

    void onAppeared(View view, int position);

    void onSwiped(Direction direction);

    void onDragging(Direction direction, float ratio);

    void onCanceled();

    void onDisappeared(View view, int position);
}
