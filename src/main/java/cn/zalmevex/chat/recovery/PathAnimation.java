/*
 * Moves a danmaku item along a straight line or a chain of straight segments over time, and writes
 * a four-value bounds array each frame. Setup goes through setSegmentRange for start, end,
 * duration and delay, then setKeyPoints, which splits that duration across segments by their
 * lengths, so the order matters; setFrames adds a frame counter over totalTime. computeValues
 * reads the shared ViewState and rescales the coordinates when its change counter and the stored
 * size differ. It then picks the active segment, or interpolates directly when there are no
 * segments, and stores the position in bounds, which the overridden getters read back.
 */
package cn.zalmevex.chat.recovery;

import master.flame.danmaku.danmaku.model.AlphaValue;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDisplayer;

/**
 * 基本的移动动画，基于Path移动
 * Base path animation, moves along the Path
 */

@SuppressWarnings("UnusedReturnValue")
public class PathAnimation extends BaseDanmaku {

    /**
     * Consecutive straight pieces of the path; when null, computeValues interpolates straight from
     * start to end instead.
     */
    public PathSegment[] segments;
    /**
     * Length of the movement after delay, in the units of curTime; setKeyPoints divides it across
     * segments, so it must be set before that call.
     */
    public long duration;
    public long delay;
    public float startX;
    public float startY;
    public float endX;
    public float endY;
    /**
     * endX - startX and endY - startY as set by setSegmentRange; setKeyPoints moves start and end
     * without updating these.
     */
    public float deltaX;
    public float deltaY;
    public float xShift;
    public float yShift;
    public float xScale;
    public float yScale;

    /**
     * When true and there are no segments, progress follows easeOutQuad instead of a plain time
     * ratio.
     */
    public boolean useEasing = false;

    /**
     * Display size last adapted to; applyLater fills it from the displayer while either value is
     * zero, and computeValues copies it from viewState after a rescale.
     */
    public int width = 0;

    public int height = 0;

    /**
     * The viewState.changeCount value this item last adapted to, passed to isChanged to detect a
     * newer scale.
     */
    public int mode = 0;

    /**
     * Output of computeValues: x, y, x + endScale, y + pivotScale; getRatio, getScaleY,
     * getBaseScale and getOffset return slots 0, 1, 2 and 3.
     */
    public float[] bounds = new float[4];

    /**
     * threshold walks from startFrame towards endFrame over totalTime; frameSpan is endFrame -
     * startFrame.
     */
    public int startFrame;
    public int endFrame;
    public int frameSpan;
    public long totalTime;

    /**
     * Dereferenced in computeValues without a null check, so setViewState must run before the
     * first frame that passes isSlotFull().
     */
    public ViewState viewState;

    public PathAnimation() {

    }

    @Override
    public float[] computeValues(IDisplayer disp, long curTime) {
        if (!isSlotFull()) {
            return null;
        }

        // Rescales only when the counter moved past mode and the size also differs; mode, width
        // and height are then refreshed so the same change is not applied on the next frame.
        if (viewState.isChanged(mode, width, height)) {
            float xs = viewState.scaleX;
            float ys = viewState.scaleY;

            // Start and end are multiplied by the current scale, e.g. startX 100 with scaleX 1.5
            // becomes 150; this also recomputes deltaX and deltaY.
            setSegmentRange(
                    startX * xs,
                    startY * ys,
                    endX * xs,
                    endY * ys,
                    duration,
                    delay
            );
            if (segments != null && segments.length > 0) {
                // Collects segments.length + 1 points from the segments and scales them, then
                // rebuilds the segments so their times follow the new lengths.
                float[][] keyPoints = new float[segments.length + 1][2];
                for (int j = 0, len = segments.length; j < len; j++) {
                    keyPoints[j] = segments[j].getStartCoords();
                    keyPoints[j + 1] = segments[j].getEndCoords();
                }
                for (float[] pts : keyPoints) {
                    pts[0] *= xs;
                    pts[1] *= ys;
                }
                setKeyPoints(keyPoints);
            }

            mode = viewState.changeCount;
            width = viewState.width;
            height = viewState.height;
        }

        final long elapsedTime = curTime - getElapsedTime();

        // With startFrame 0, endFrame 30, totalTime 1000 and elapsedTime 500, threshold = 0 +
        // (int) (30 * 0.5) = 15; from totalTime on it stays at endFrame.
        if (totalTime > 0 && frameSpan != 0) {
            if (elapsedTime >= totalTime) {
                threshold = endFrame;
            } else {
                threshold = startFrame + (int) (frameSpan * (elapsedTime / (float) totalTime));
            }
        }

        // Default position, which is what is reported while animTime is still negative during the
        // delay.
        float xOffset = startX;
        float yOffset = startY;

        long animTime = elapsedTime - delay;

        // 计算位移(Calculate the displacement)
        if (duration > 0 && animTime >= 0 && animTime <= duration) {
            PathSegment segment = null;
            if (segments != null) {
                int len = segments.length;
                // Each finished segment moves the fallback to its end point, so if animTime falls
                // in no window, as in the gap that truncated segment times leave before duration,
                // the last segment's end is used.
                for (int i = 0; i < len; i++) {
                    PathSegment seg = segments[i];
                    if (animTime >= seg.startTime && animTime < seg.endTime) {
                        segment = seg;
                        break;
                    }
                    xOffset = seg.endPoint.posX;
                    yOffset = seg.endPoint.posY;
                }
                if (segment != null) {
                    final float xPart = segment.deltaXSeg;
                    final float yPart = segment.deltaY;
                    // Fraction through the current window, e.g. window 0 to 400 at animTime 100
                    // gives 0.25; a zero-length window has startTime equal to endTime and is never
                    // chosen, so this never divides by zero.
                    final float t = (animTime - segment.startTime) / (float) segment.duration;
                    float startX = segment.startPoint.posX;
                    float startY = segment.startPoint.posY;
                    if (xPart != 0) {
                        xOffset = startX + xPart * t;
                    }
                    if (yPart != 0) {
                        yOffset = startY + yPart * t;
                    }
                }
            } else {
                // Linear progress is animTime / duration; with easing, animTime 250 of 1000 gives
                // 0.4375 instead of 0.25.
                float factor = useEasing ? easeOutQuad(animTime, duration) : (float) animTime / duration;
                if (deltaX != 0) {
                    xOffset = startX + deltaX * factor;
                }
                if (deltaY != 0) {
                    yOffset = startY + deltaY * factor;
                }
            }
        } else if (animTime > duration) {
            // Once the movement is over, the item rests at the end point.
            xOffset = endX;
            yOffset = endY;
        }
        bounds[0] = xOffset;
        bounds[1] = yOffset;
        bounds[2] = xOffset + endScale;
        bounds[3] = yOffset + pivotScale;

        setVisible(!isSwitchReady());

        return bounds;
    }

    /**
     * 设置路径起始点和终点
     * Set the start and end points of the motion path
     *
     * @param startX 起点x坐标
     * @param startY 起点y坐标
     * @param endX 终点x坐标
     * @param endY 终点y坐标
     * @param duration 间隔时间
     * @param delay 延迟
     */
    public void setSegmentRange(float startX, float startY, float endX, float endY, long duration, long delay) {
        // Stores the values as given without scaling; computeValues passes in values it has
        // already scaled.
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.deltaX = endX - startX;
        this.deltaY = endY - startY;
        this.duration = duration;
        this.delay = delay;
    }

    /**
     * 设置帧范围和总时间
     * Set the frame range and total time
     *
     * @param startFrame 起始帧
     * @param endFrame 结束帧
     * @param totalTime 总时间
     */
    public void setFrames(int startFrame, int endFrame, long totalTime) {
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.frameSpan = endFrame - startFrame;
        this.totalTime = totalTime;
        // threshold is primed with startFrame unless that equals AlphaValue.UNSET; a frameSpan of
        // zero turns off the per-frame update in computeValues.
        if (startFrame != AlphaValue.UNSET) {
            threshold = startFrame;
        }
    }

    /**
     * 设置运动路径的关键点
     * set the key points of the motion path
     *
     * @param keyPoints 关键点坐标
     */
    public void setKeyPoints(float[][] keyPoints) {
        // A null array changes nothing, an empty one throws on index 0, and a single point sets
        // start and end but keeps the old segments.
        if (keyPoints != null) {
            startX = keyPoints[0][0];
            startY = keyPoints[0][1];
            endX = keyPoints[keyPoints.length - 1][0];
            endY = keyPoints[keyPoints.length - 1][1];
            if (keyPoints.length > 1) {
                segments = new PathSegment[keyPoints.length - 1];
                for (int i = 0; i < segments.length; i++) {
                    segments[i] = new PathSegment();
                    segments[i].setPoints(new PathPoint(keyPoints[i][0], keyPoints[i][1]), new PathPoint(keyPoints[i + 1][0], keyPoints[i + 1][1]));
                }
                // Lengths 30 and 10 with duration 1000 give windows 0 to 750 and 750 to 1000; when
                // all points coincide, totalLength is 0 and the resulting NaN is cast to a
                // duration of 0.
                float totalLength = 0;
                for (PathSegment segment : segments) {
                    totalLength += segment.getLength();
                }
                PathSegment previous = null;
                for (PathSegment segment : segments) {
                    segment.duration = (long) (segment.getLength() / totalLength * duration);
                    segment.startTime = previous == null ? 0 : previous.endTime;
                    segment.endTime = segment.startTime + segment.duration;
                    previous = segment;
                }
            }
        }
    }

    /**
     * Set view state. If the view state changed, the path is rescaled with the new view state.
     *
     * @param state view state
     */
    public void setViewState(ViewState state) {
        viewState = state;
        // Taking the current changeCount means the next computeValues does not rescale until the
        // state changes again.
        mode = state.changeCount;
    }

    @Override
    public void applyLater(IDisplayer disp, boolean forseLayout) {
        super.applyLater(disp, forseLayout);

        // Fills the size only while it is unset, so a size copied from viewState during a rescale
        // is kept.
        if (width == 0 || height == 0) {
            width = disp.getWidth();
            height = disp.getHeight();
        }

    }

    @Override
    public void applyScale(IDisplayer disp, float scaleX, float scaleY) {
        // scaleX and scaleY are not used; the position is recomputed at listener.currentTime and
        // scaling comes from viewState.
        computeValues(disp, listener.currentTime);
    }

    @Override
    public int getCode() {
        return 7;
    }

    @Override
    public float getRatio() {
        return bounds[0];
    }

    @Override
    public float getScaleY() {
        return bounds[1];
    }

    @Override
    public float getOffset() {
        return bounds[3];
    }

    @Override
    public float getBaseScale() {
        return bounds[2];
    }

    public static final float easeOutQuad(long t, long duration) {
        // Computes f(2 - f) for f = t / duration, which rises from 0 to 1 while slowing down;
        // computeValues calls it only with duration above zero.
        float f = (float) t / duration;
        return -1.0f * f * (f - 2);
    }

    public class PathPoint {
        public float posX;
        public float posY;

        public PathPoint(float x, float y) {
            posX = x;
            posY = y;
        }

        /**
         * @return euclidean distance
         */
        public float distanceTo(PathPoint point) {
            float a = Math.abs(posX - point.posX);
            float b = Math.abs(posY - point.posY);
            return (float) Math.sqrt(a * a + b * b);
        }
    }

    /**
     * One straight piece active from startTime up to, but not including, endTime; setPoints caches
     * the coordinate differences used for interpolation.
     */
    public class PathSegment {
        public PathPoint startPoint;
        public PathPoint endPoint;
        public long duration;
        public long startTime;
        public long endTime;
        public float deltaXSeg;
        public float deltaY;

        public void setPoints(PathPoint start, PathPoint end) {
            startPoint = start;
            endPoint = end;
            deltaXSeg = end.posX - start.posX;
            deltaY = end.posY - start.posY;
        }

        /**
         * Returns a new array, so computeValues can scale it in place without changing the
         * segment.
         */
        public float[] getEndCoords() {
            return new float[]{endPoint.posX, endPoint.posY};
        }

        public float getLength() {
            return endPoint.distanceTo(startPoint);
        }

        public float[] getStartCoords() {
            return new float[]{startPoint.posX, startPoint.posY};
        }
    }

    /**
     * Scale state shared by items; because the constructor goes through update, starting from a
     * non-zero scale leaves changeCount at 1.
     */
    public static class ViewState {
        public int changeCount = 0;
        public int width;
        public int height;
        public float scaleX;
        public float scaleY;

        public ViewState(int width, int height, float scaleX, float scaleY) {
            update(width, height, scaleX, scaleY);
        }

        public void update(int width, int height, float scaleX, float scaleY) {
            // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0; a change in
            // size alone does not bump the counter.
            if (Float.compare(this.scaleX, scaleX) != 0 || Float.compare(this.scaleY, scaleY) != 0) {
                changeCount++;
            }
            this.width = width;
            this.height = height;
            this.scaleX = scaleX;
            this.scaleY = scaleY;
        }

        public boolean isChanged(int count, int width, int height) {
            // Both conditions must hold, so a new counter with an unchanged size returns false.
            return changeCount != count && (this.width != width || this.height != height);
        }
    }
}
