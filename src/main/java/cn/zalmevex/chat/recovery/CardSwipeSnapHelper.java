/*
 * Decides, when a drag or fling on a card stack ends, whether the top card is swiped off or slides
 * back. findTargetSnapPosition stores the fling's absolute velocities in lastDx and lastDy and
 * names the top card as the target. findSnapView offers the top card only when it has been moved.
 * calculateDistanceToFinalSnap then combines the stored velocities with the card's offset, starts
 * a card-stack smooth scroll of the chosen kind, and reports zero distance so the base SnapHelper
 * moves nothing itself. The velocity fields are shared state, so they only carry a fling's speed
 * when findTargetSnapPosition ran before the snap calculation.
 */
package cn.zalmevex.chat.recovery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.Duration;
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting;
import com.yuyakaido.android.cardstackview.internal.CardStackSmoothScroller;
import com.yuyakaido.android.cardstackview.internal.CardStackState;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.SnapHelper;

public class CardSwipeSnapHelper extends SnapHelper {

    /**
     * Unsigned fling velocities from the last findTargetSnapPosition call; they are zeroed after
     * an accepted swipe so a later drag without a fling does not reuse an old speed.
     */
    public int lastDx = 0;
    public int lastDy = 0;

    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(
            @NonNull RecyclerView.LayoutManager layoutManager,
            @NonNull View targetView
    ) {
        if (layoutManager instanceof CardStackLayoutManager) {
            CardStackLayoutManager manager = (CardStackLayoutManager) layoutManager;
            if (manager.findViewByPosition(manager.getTopPosition()) != null) {
                int dx = (int) targetView.getTranslationX();
                int dy = (int) targetView.getTranslationY();
                // A card resting at its origin needs neither a swipe nor a rewind, so no scroll is
                // started.
                if (dx != 0 || dy != 0) {
                    CardStackSettings settings = manager.getCardStackSetting();
                    // Offsets become fractions of the card size: a card 1000 px wide dragged 300
                    // px gives changedX 0.3, which is then compared with swipeThreshold.
                    float changedX = ((float) Math.abs(dx)) / targetView.getWidth();
                    float changedY = ((float) Math.abs(dy)) / targetView.getHeight();
                    // The larger of the two stored velocities picks the animation speed, and a
                    // Fast duration forces a swipe even when the card moved less than the
                    // threshold.
                    Duration duration = Duration.fromVelocity(lastDy < lastDx  ? lastDx:lastDy);
                    boolean isSwipeRequired = duration == Duration.Fast || changedX > settings.swipeThreshold || changedY > settings.swipeThreshold;
                    if (isSwipeRequired) {
                        CardStackState state = manager.getCardStackState();
                        // The direction comes from the card-stack state, not from the velocity
                        // signs, and must be one of the configured directions or the card rewinds.
                        boolean isSwipeDirectionAccepted = settings.directions.contains(state.getDirection());
                        if (isSwipeDirectionAccepted) {
                            // Setting the target one past the top marks the top card as leaving
                            // the stack before the ManualSwipe scroll runs.
                            state.targetPosition = state.topPosition + 1;
                            manager.setSwipeAnimationSetting(new SwipeAnimationSetting.Builder()
                                    .setDirection(settings.overlayConfig.getDirection())
                                    .setDuration(duration.duration)
                                    .setInterpolator(settings.overlayConfig.getInterpolator())
                                    .build());
                            lastDx = 0;
                            lastDy = 0;
                            CardStackSmoothScroller swipeScroller = new CardStackSmoothScroller(CardStackSmoothScroller.ScrollType.ManualSwipe, manager);
                            swipeScroller.setTargetPosition(manager.getTopPosition());
                            manager.startSmoothScroll(swipeScroller);
                        } else { //If the swipe direction doesn't match the specified directions, it should not swiped. Just rewind.
                            CardStackSmoothScroller rewindScroller = new CardStackSmoothScroller(CardStackSmoothScroller.ScrollType.ManualCancel, manager);
                            rewindScroller.setTargetPosition(manager.getTopPosition());
                            manager.startSmoothScroll(rewindScroller);
                        }
                    } else { //If the topCard position doesn't reach the swipe threshold, just rewind without any threshold setting.
                        CardStackSmoothScroller rewindScroller = new CardStackSmoothScroller(CardStackSmoothScroller.ScrollType.ManualCancel, manager);
                        rewindScroller.setTargetPosition(manager.getTopPosition());
                        manager.startSmoothScroll(rewindScroller);
                    }
                }
            }
        }
        // The result is always {0, 0}, because all movement comes from the scrollers started
        // above.
        return new int[2];
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof CardStackLayoutManager) {
            CardStackLayoutManager manager = (CardStackLayoutManager) layoutManager;
            View topView = manager.findViewByPosition(manager.getTopPosition());
            if (topView != null) {
                int dx = (int) topView.getTranslationX();
                int dy = (int) topView.getTranslationY();
                // Returning null for an unmoved top card tells the SnapHelper there is nothing to
                // settle.
                return (dx != 0 || dy != 0) ? topView : null;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        // Velocities are kept unsigned because only their size feeds the duration. Any layout
        // manager other than a card stack gets -1 as the target.
        lastDx = Math.abs(velocityX);
        lastDy = Math.abs(velocityY);
        if (layoutManager instanceof CardStackLayoutManager) {
            CardStackLayoutManager manager = (CardStackLayoutManager) layoutManager;
            return manager.getTopPosition();
        } else {
            return -1;
        }
    }

}
