/*
 * BaseDanmaku item centred across the display width. applyScale places or hides it based on
 * elapsed time, computeCenteredOffset caches the centred position, and computeValues packs that
 * position into a reused four-float box.
 */
package cn.zalmevex.chat.recovery;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.Duration;
import master.flame.danmaku.danmaku.model.IDisplayer;

public class SwipeTrackState extends BaseDanmaku {

    public float currentOffset = 0;

    public float targetOffset = -1f;

    public float centeredOffset;

    public int lastViewWidth;

    public float lastSize;

    public float[] pointsBuffer = null;

    public SwipeTrackState(Duration timing) {
        super();
        this.timing = timing;
    }

    @Override
    public float getBaseScale() {
        return currentOffset + endScale;
    }

    @Override
    public float getScaleY() {
        return targetOffset;
    }

    @Override
    public float getRatio() {
        return currentOffset;
    }

    @Override
    public float getOffset() {
        return targetOffset + pivotScale;
    }

    @Override
    public int getCode() {
        return 5;
    }

    @Override
    public void applyScale(IDisplayer disp, float downScaleRatio, float scale) {
        // With no timer attached, nothing changes. Elapsed time must lie strictly between 0 and
        // timing.duration; at either bound the item is hidden, targetOffset returns to its initial
        // -1 and currentOffset moves to the display width.
        final DanmakuTimer timer = listener;
        if (timer != null) {
            long now = timer.currentTime - getElapsedTime();
            if (now <= 0 || now >= timing.duration) {
                setVisible(false);
                targetOffset = -1f;
                currentOffset = disp.getWidth();
                return;
            }

            if (!isFlagSet()) {
                currentOffset = computeCenteredOffset(disp);
                targetOffset = scale;
                setVisible(true);
            }
        }
    }

    public float computeCenteredOffset(IDisplayer disp) {
        // Recomputes only when the display width or endScale differs from the last seen values.
        // Example: width 1080 and endScale 200 give (1080 - 200) / 2 = 440, which is reused until
        // either value changes.
        if (lastViewWidth != disp.getWidth() || this.lastSize != endScale) {
            final float computedWidth = (disp.getWidth() - endScale) / 2.0f;
            lastViewWidth = disp.getWidth();
            this.lastSize = endScale;
            centeredOffset = computedWidth;
            return centeredOffset;
        }
        return centeredOffset;
    }

    @Override
    public float[] computeValues(IDisplayer disp, long timeSeconds) {
        if (!isSlotFull()) {
            return null;
        }
        final float xOffset = computeCenteredOffset(disp);
        // The same four-element array is filled and returned on every call, so a caller that keeps
        // the result must copy it before the next call.
        if (pointsBuffer == null) {
            pointsBuffer = new float[4];
        }
        final float[] points = pointsBuffer;
        points[0] = xOffset;
        points[1] = targetOffset;
        points[2] = xOffset + endScale;
        points[3] = targetOffset + pivotScale;
        return points;
    }

}
