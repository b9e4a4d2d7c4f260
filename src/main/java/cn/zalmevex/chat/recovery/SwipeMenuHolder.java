/*
 * Holds the swipe menu of one RecyclerView row: addItem wraps actions in SwipeMenuItem objects,
 * and layoutItems computes their sizes and their hidden and revealed positions for one of four
 * swipe directions. drawItems places each item by the current swipe offset, stretching the items
 * when the swipe passes the menu's total size. Each item paints its background and content, and
 * can slide the content with a ValueAnimator state machine. handleTouchDown records the pressed
 * item and point, getClickedAction later confirms a tap on it, and resetTouch clears both.
 * layoutItems must run before drawItems.
 */
package cn.zalmevex.chat.recovery;

import androidx.annotation.NonNull;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenuHolder extends RecyclerView.ViewHolder {

    /**
     * Sum of item widths for directions 1 and 2, or of heights for 3 and 4. layoutItems resets
     * both, so at most one is non-zero, and drawItems uses that to choose which axis to
     * interpolate.
     */
    public int totalWidth = 0;
    public int totalHeight = 0;
    /**
     * 1 and 2 lay items out horizontally, 3 and 4 vertically; the value is kept from the last
     * non-empty layout and handed to each item's draw.
     */
    public int swipeDirection = 0;

    public List<SwipeMenuItem> swipeItems;
    /**
     * Null after resetTouch; handleTouchDown sets it only when the touch lands on an item.
     */
    public SwipeMenuItem activeItem = null;

    /**
     * Touch-down point recorded together with activeItem; resetTouch sets both to -1.
     */
    public float downX = 0;
    public float downY = 0;

    /**
     * Shared by all items so that each animator update invalidates the parent RecyclerView;
     * nothing is redrawn while the item view has no RecyclerView parent.
     */
    public SwipeMenuItem.ViewInvalidator invalidator = new SwipeMenuItem.ViewInvalidator() {
        @Override
        public void invalidate() {
            if (itemView.getParent() instanceof RecyclerView) {
                ((RecyclerView) itemView.getParent()).invalidate();
            }
        }
    };

    public SwipeMenuHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Creates the list on first use. Actions keep their insertion order, which is also their
     * layout order, and adding the same action twice gives two separate items.
     */
    public void addItem(SwipeAction swipeAction) {
        if (swipeItems == null) {
            swipeItems = new ArrayList<>();
        }
        swipeItems.add(new SwipeMenuItem(swipeAction, invalidator));
    }

    public boolean hasItems() {
        return swipeItems != null && !swipeItems.isEmpty();
    }

    public void resetTouch() {
        activeItem = null;
        downY = downX = -1;
    }

    /**
     * Totals are cleared before the empty check, so with no items drawItems returns early and
     * swipeDirection keeps its old value. Example for direction 1 on a row whose right edge is
     * 1080: an action with contentWidth 40, padding 10 and minSize 80 gets width 80, and one with
     * minSize 0 gets 60. totalWidth is then 140, the start X values become 940 and 1020, and both
     * target X values are 1080.
     */
    public void layoutItems(int swipeDirection, boolean isViewHolderAnimating) {
        totalWidth = 0;
        totalHeight = 0;
        if (swipeItems == null || swipeItems.isEmpty()) {
            return;
        }

        this.swipeDirection = swipeDirection;

        // 计算每个菜单项的尺寸以及总尺寸（方向 1、2 为水平，3、4 为竖直）
        for (SwipeMenuItem swipeMenuItem : swipeItems) {
            SwipeAction swipeAction = swipeMenuItem.action;
            // Horizontal items take the full row height and vertical items the full row width; the
            // other dimension is the larger of minSize and content plus padding on both sides. For
            // any other direction value the items keep their old sizes and both totals stay 0.
            if (this.swipeDirection == 1 || swipeDirection == 2) {
                swipeMenuItem.width = Math.max(swipeAction.minSize,
                        swipeAction.contentWidth + 2 * swipeAction.padding);
                swipeMenuItem.height = itemView.getHeight();
                totalWidth += swipeMenuItem.width;
            } else if (this.swipeDirection == 3 || swipeDirection == 4) {
                swipeMenuItem.height = Math.max(swipeAction.minSize,
                        swipeAction.contentHeight + 2 * swipeAction.padding);
                swipeMenuItem.width = itemView.getWidth();
                totalHeight += swipeMenuItem.height;
            }
        }

        // 仅当只有一个菜单项且要求动画时，才启用该菜单项的动画
        if (swipeItems.size() == 1 && isViewHolderAnimating) {
            swipeItems.get(0).isAnimating = true;
        } else {
            for (SwipeMenuItem item : swipeItems) {
                item.isAnimating = false;
            }
        }

        // 按滑动方向布局各菜单项
        if (swipeDirection == 1) {
            int offset = itemView.getRight() - totalWidth;
            for (SwipeMenuItem item : swipeItems) {
                item.targetX = itemView.getRight();
                item.startY = item.targetY = itemView.getTop();

                item.startX = offset;
                offset += item.width;
            }
        } else if (swipeDirection == 2) {
            int offset = 0;
            for (SwipeMenuItem item : swipeItems) {
                item.targetX = itemView.getLeft() - item.width;
                item.startY = item.targetY = itemView.getTop();

                item.startX = offset;
                offset += item.width;
            }
        } else if (swipeDirection == 3) {
            // Vertical directions mirror this: 3 stacks items up from the bottom edge and hides
            // them at it, and 4 stacks them down from the top edge and hides each one above it.
            int offset = itemView.getBottom() - totalHeight;
            for (SwipeMenuItem item : swipeItems) {
                item.startX = item.targetX = itemView.getLeft();
                item.targetY = itemView.getBottom();

                item.startY = offset;
                offset += item.height;
            }
        } else if (swipeDirection == 4) {
            int offset = itemView.getTop();
            for (SwipeMenuItem item : swipeItems) {
                item.startX = item.targetX = itemView.getLeft();
                item.targetY = itemView.getTop() - item.height;

                item.startY = offset;
                offset += item.height;
            }
        }
    }

    /**
     * Empties the list but keeps the object, so hasItems turns false and later addItem calls reuse
     * the same list.
     */
    public void clearItems() {
        if (swipeItems != null) {
            swipeItems.clear();
        }
    }

    /**
     * A tap counts only if the release point is inside the item pressed at touch-down and has
     * moved less than touchSlop on each axis. With a down point of (100, 50) and touchSlop 8, a
     * release at (104, 52) returns the action, while a release at (110, 52) returns null.
     */
    public SwipeAction getClickedAction(float x, float y, int touchSlop) {
        if (activeItem != null 
                && activeItem.containsPoint(x, y) 
                && Math.abs(x - downX) < touchSlop 
                && Math.abs(y - downY) < touchSlop) {
            return activeItem.action;
        } else {
            return null;
        }
    }

    /**
     * Call only after at least one addItem, since swipeItems is read here without a null check.
     * The first item containing the point wins, and a miss leaves activeItem and the down point as
     * they were.
     */
    public boolean handleTouchDown(float x, float y) {
        boolean handled = false;
        for (SwipeMenuItem swipeMenuItem : swipeItems) {
            if (swipeMenuItem.containsPoint(x, y)) {
                activeItem = swipeMenuItem;
                handled = true;
                downX = x;
                downY = y;
                break;
            }
        }
        return handled;
    }

    /**
     * dx and dy are the row's current swipe offsets. Within the menu size, fraction = |dx| /
     * totalWidth moves each item from its hidden targetX toward its revealed startX. With targetX
     * 1080, startX 940, totalWidth 140 and dx -70, the fraction is 0.5 and currentX is 1010.
     */
    public void drawItems(Canvas canvas, boolean isSectionAnimating, float dx, float dy) {
        if (swipeItems == null || swipeItems.isEmpty()) {
            return;
        }

        // 宽度方向
        if (totalWidth > 0) {
            if (Math.abs(dx) <= totalWidth) {
                float fraction = Math.abs(dx) / totalWidth;
                for (SwipeMenuItem item : swipeItems) {
                    item.currentWidth = item.width;
                    item.currentX = item.targetX + (item.startX - item.targetX) * fraction;
                }
            } else {
                // Past the menu size, the surplus is split evenly and the items are laid edge to
                // edge, from the left edge for positive dx or from right + dx for negative dx.
                // With dx -200, totalWidth 140 and items of 80 and 60, each gains 30, giving
                // widths 110 and 90 at x 880 and 990 on a row ending at 1080.
                float extraWidth = (Math.abs(dx) - totalWidth) / swipeItems.size();
                float xOffset = dx > 0 ? itemView.getLeft() : itemView.getRight() + dx;
                for (SwipeMenuItem item : swipeItems) {
                    item.currentWidth = item.width + extraWidth;
                    item.currentX = xOffset;
                    xOffset += item.currentWidth;
                }
            }
        } else {
            // With no horizontal size, items stay at targetX, which layoutItems set to the row's
            // left edge for directions 3 and 4.
            for (SwipeMenuItem item : swipeItems) {
                item.currentWidth = item.width;
                item.currentX = item.targetX;
            }
        }

        // 高度方向
        if (totalHeight > 0) {
            // Same interpolation on the vertical axis, from targetY toward startY.
            if (Math.abs(dy) <= totalHeight) {
                float fraction = Math.abs(dy) / totalHeight;
                for (SwipeMenuItem item : swipeItems) {
                    item.currentHeight = item.height;
                    item.currentY = item.targetY + (item.startY - item.targetY) * fraction;
                }
            } else {
                float extraHeight = (Math.abs(dy) - totalHeight) / swipeItems.size();
                float yOffset = dy > 0 ? itemView.getTop() : itemView.getBottom() + dy;
                for (SwipeMenuItem item : swipeItems) {
                    // Unlike the width branch, each stretched height gets an extra 0.5, so the
                    // stacked items reach half a unit per item beyond the swiped distance.
                    item.currentHeight = item.height + extraHeight + 0.5f;
                    item.currentY = yOffset;
                    yOffset += item.currentHeight;
                }
            }
        } else {
            for (SwipeMenuItem item : swipeItems) {
                item.currentHeight = item.height;
                item.currentY = item.targetY;
            }
        }

        // All positions are computed before any item draws, and each item draws in absolute canvas
        // coordinates using the holder's direction.
        for (SwipeMenuItem item : swipeItems) {
            item.draw(canvas, isSectionAnimating, swipeDirection);
        }
    }

    /**
     * Geometry, hit area and content-animation state for one action in the menu.
     */
    public static class SwipeMenuItem {
        public final ViewInvalidator invalidator;
        public final SwipeAction action;
        public boolean isAnimating = false;

        /**
         * width and height are the laid-out size and the current values the drawn size. start is
         * the revealed position, target the hidden one, and current the position for this frame.
         */
        public float width;
        public float height;
        public float currentWidth;
        public float currentHeight;
        public float startX;
        public float targetX;
        public float currentX;
        public float startY;
        public float targetY;
        public float currentY;

        /**
         * State of the content animation driven by draw: IDLE means collapsed and OPEN means
         * centered, while EXPANDING and COLLAPSING mean an animator is moving between them.
         */
        public int animationState = STATE_IDLE;
        public static int STATE_IDLE = 0;
        public static int STATE_EXPANDING = 1;
        public static int STATE_COLLAPSING = 2;
        public static int STATE_OPEN = 3;
        public ValueAnimator animator;
        /**
         * Upper bound in milliseconds on each content animation.
         */
        public static int MAX_ANIMATION_DURATION = 250;
        public float animationFraction = 0f;

        /**
         * Start of the running animation on its moving axis. startAnimation updates only the
         * coordinate of that axis, so the other keeps its earlier value.
         */
        public float fromY = -1;
        public float fromX = -1;

        /**
         * Stores the animator's 0-to-1 value and requests a redraw. draw reads the stored fraction
         * on the next frame, so the motion advances only through repeated draws.
         */
        public ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                animationFraction = (float)valueAnimator.getAnimatedValue();
                invalidator.invalidate();
            }
        };

        /**
         * Content position used in the last animated draw, in absolute coordinates; a reversal in
         * mid-animation starts from here so the content does not jump.
         */
        public float animatedX = -1;
        public float animatedY = -1;

        public SwipeMenuItem(@NonNull SwipeAction swipeAction, @NonNull ViewInvalidator invalidator) {
            this.action = swipeAction;
            this.invalidator = invalidator;
        }

        /**
         * Absolute left of the content on the X axis. Direction 1 keeps the content where it sits
         * in the item's base width, and direction 2 keeps it in the rightmost base-width slice of
         * a stretched item. Other directions center it in the drawn width. For direction 1 with
         * width 60, contentWidth 40 and currentX 880, the result is 890.
         */
        private float computeCenterX(int swipeDirection) {
            float centerX;
            float iconStartOffsetX = (width - action.contentWidth) / 2;
            if (swipeDirection == 1) {
                centerX = currentX + iconStartOffsetX;
            } else if (swipeDirection == 2) {
                centerX = currentX + currentWidth - width + iconStartOffsetX;
            } else {
                centerX = currentX + (currentWidth - action.contentWidth) / 2;
            }
            return centerX;
        }

        /**
         * When currentY is past startY in the swipe direction (greater for 3, smaller for 4), the
         * content follows the item through computeCenterY; otherwise it stays centered in the
         * item's base slot at startY.
         */
        private float computeCollapsedY(int swipeDirection) {
            float collapsedY;
            if (swipeDirection == 3 && currentY > startY || swipeDirection == 4 && currentY < startY) {
                collapsedY = computeCenterY(swipeDirection);
            } else {
                collapsedY = startY + (height - action.contentHeight) / 2;
            }
            return collapsedY;
        }

        private float computeCenterY(int swipeDirection) {
            float centerY;
            float iconStartOffsetY = (height - action.contentHeight) / 2;
            if (swipeDirection == 3) {
                centerY = currentY + iconStartOffsetY;
            } else if (swipeDirection == 4) {
                centerY = currentY + currentHeight - height + iconStartOffsetY;
            } else {
                centerY = currentY + (currentHeight - action.contentHeight) / 2;
            }
            return centerY;
        }

        private boolean isVertical(int swipeDirection) {
            return swipeDirection == 4 || swipeDirection == 3;
        }

        /**
         * Horizontal counterpart of computeCollapsedY: past startX (greater for 1, smaller for 2)
         * the content follows the item through computeCenterX, otherwise it sits centered in the
         * base slot at startX.
         */
        private float computeTargetX(int swipeDirection) {
            float collapsedX;
            if (swipeDirection == 1 && currentX > startX || swipeDirection == 2 && currentX < startX) {
                collapsedX = computeCenterX(swipeDirection);
            } else {
                collapsedX = startX + (width - action.contentWidth) / 2;
            }

            return collapsedX;
        }

        /**
         * Cancels any previous animator through QMUIViewHelper, then starts a fresh 0-to-1
         * animator. Its duration is the distance along the moving axis divided by
         * action.animationSpeed, capped at MAX_ANIMATION_DURATION. At speed 0.5, a distance of 100
         * gives 200 ms, and a distance of 300 gives 600, capped to 250 ms. Only the start
         * coordinate is stored; the end point is recomputed on every draw.
         */
        private void startAnimation(float fromX, float fromY, float to_x, float to_y,
                           int swipeDirection) {
            com.qmuiteam.qmui.util.QMUIViewHelper.clearValueAnimator(animator);
            if (isVertical(swipeDirection)) {
                animator = ValueAnimator.ofFloat(0f, 1f);
                this.fromY = fromY;
            } else {
                animator = ValueAnimator.ofFloat(0f, 1f);
                this.fromX = fromX;
            }

            float distance;
            if (isVertical(swipeDirection)) {
                distance = Math.abs(to_y - fromY);
            } else {
                distance = Math.abs(to_x - fromX);
            }
            // The int cast truncates the quotient, and a zero distance gives a zero duration.
            int duration = Math.min(MAX_ANIMATION_DURATION, (int)(distance / action.animationSpeed));

            animator.setDuration(duration);
            animator.setInterpolator(action.interpolator);
            animator.addUpdateListener(updateListener);
            animator.start();
        }

        /**
         * Draws at the item's current position. The canvas is translated there and the background
         * fills the drawn size. The content is then translated, either to the center or to a
         * position from the state machine, before action.draw; restore undoes both translations.
         */
        public void draw(Canvas canvas, boolean isSectionAnimating, int swipeDirection) {
            canvas.save();

            canvas.translate(currentX, currentY);

            // 渲染背景矩形
            action.paint.setStyle(Paint.Style.FILL);
            action.paint.setColor(action.backgroundColor);
            canvas.drawRect(0, 0, currentWidth, currentHeight, action.paint);
            float centerX;
            float centerY;
            // 菜单项不存在动画
            if (!isAnimating) {
                centerX = (currentWidth - action.contentWidth) / 2;
                centerY = (currentHeight - action.contentHeight) / 2;
                canvas.translate(centerX, centerY);
            } else { // 菜单项启用动画
                float collapsedX;
                float collapsedY;
                float centerX2;
                float centerY2;

                // These four are absolute positions; the translation below subtracts currentX and
                // currentY to make them relative again.
                collapsedX = computeTargetX(swipeDirection);
                collapsedY = computeCollapsedY(swipeDirection);
                centerX2 = computeCenterX(swipeDirection);
                centerY2 = computeCenterY(swipeDirection);

                // isSectionAnimating selects the goal: true moves the content toward the centered
                // point and false toward the collapsed point. Each call either starts an animator,
                // reverses one from the last drawn point, holds a settled position, or
                // interpolates the running animation.
                if (isSectionAnimating) {
                    // 展开：菜单项内容由收缩位置移向居中位置
                    if (animationState == STATE_IDLE) {
                        // 处于闲置状态，菜单项开始展开动画
                        animationState = STATE_EXPANDING;
                        startAnimation(collapsedX, collapsedY, centerX2, centerY2,
                                swipeDirection);

                        centerX = collapsedX;
                        centerY = collapsedY;
                    } else if (animationState == STATE_COLLAPSING) {
                        // 处于收缩状态，菜单项开始反向的展开动画
                        animationState = STATE_EXPANDING;

                        centerX = animatedX;
                        centerY = animatedY;

                        startAnimation(centerX, centerY, centerX2, centerY2, swipeDirection);
                    } else if (animationState == STATE_OPEN) {
                        centerX = centerX2;
                        centerY = centerY2;
                    } else {
                        // 处于展开中的状态
                        if (isVertical(swipeDirection)) {
                            centerY = fromY + (centerY2 - fromY) * animationFraction;
                            centerX = centerX2;
                        } else {
                            centerX = fromX + (centerX2 - fromX) * animationFraction;
                            centerY = centerY2;
                        }

                        // The switch to OPEN happens only on a draw after the animator reaches 1,
                        // and that frame already shows the final position.
                        if (animationFraction >= 1f) {
                            animationState = STATE_OPEN;
                        }
                    }
                } else {
                    // 收起：菜单项内容由居中位置移回收缩位置
                    if (animationState == STATE_IDLE) {
                        centerX = collapsedX;
                        centerY = collapsedY;
                    } else if (animationState == STATE_OPEN) {
                        // 处于展开状态，菜单项开始收缩动画
                        animationState = STATE_COLLAPSING;
                        startAnimation(centerX2, centerY2, collapsedX, collapsedY, swipeDirection);

                        centerX = centerX2;
                        centerY = centerY2;
                    } else if (animationState == STATE_EXPANDING) {
                        // 处于展开中的状态，菜单项开始反向的收缩动画
                        animationState = STATE_COLLAPSING;

                        centerX = animatedX;
                        centerY = animatedY;

                        startAnimation(centerX, centerY, collapsedX, collapsedY, swipeDirection);
                    } else {
                        // 处于收缩中的状态
                        if (isVertical(swipeDirection)) {
                            centerY = fromY + (collapsedY - fromY) * animationFraction;
                            centerX = collapsedX;
                        } else {
                            centerX = fromX + (collapsedX - fromX) * animationFraction;
                            centerY = collapsedY;
                        }

                        // Likewise, IDLE is set only by a draw that sees the finished fraction.
                        if (animationFraction >= 1f) {
                            animationState = STATE_IDLE;
                        }
                    }
                }
                // The canvas is already at (currentX, currentY), so only the difference moves the
                // content.
                canvas.translate(centerX - currentX, centerY - currentY);
                // Kept so that a reversal on a later frame starts from what is on screen.
                animatedX = centerX;
                animatedY = centerY;
            }

            // 绘制菜单项内容
            action.paint.setColor(action.contentColor);
            action.draw(canvas);
            canvas.restore();
        }

        /**
         * Strict bounds, so a point on an item's edge hits nothing; the test uses the drawn
         * rectangle from the last drawItems.
         */
        public boolean containsPoint(float x, float y) {
            return x > currentX && x < currentX + currentWidth
                    && y > currentY && y < currentY + currentHeight;
        }

        /**
         * Lets items request a redraw without holding a reference to the view.
         */
        public interface ViewInvalidator {
            void invalidate();
        }
    }
}
