/*
 * A pooled chart viewport job. Over one Animator run, it interpolates the zoom from origin to
 * target and moves the viewport from the offset point toward a point derived from startX, startY
 * and the visible range. getInstance takes an object from the shared pool and overwrites every
 * field before resetting the animator. onAnimationUpdate applies the zoom and then the translation
 * to the ViewPortHandler on each frame, using the shared phase. onAnimationEnd casts the view to
 * BarLineChartBase, so the view must be a bar/line chart. It then recomputes the chart's offsets
 * and requests a redraw.
 */
package cn.zalmevex.chat.recovery;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.view.View;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.jobs.AnimatedViewPortJob;
import com.github.mikephil.charting.utils.ObjectPool;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

@SuppressLint("NewApi")
public class MoveViewAnimation extends AnimatedViewPortJob implements Animator.AnimatorListener {
    /**
     * The pool starts from a blank prototype, and instantiate also builds blank instances.
     */
    public static ObjectPool<MoveViewAnimation> pool = ObjectPool.create(8, new MoveViewAnimation(null, null, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0));
    public YAxis axis;
    /**
     * One matrix per instance, written on every frame instead of being allocated per update.
     */
    public Matrix matrix = new Matrix();
    public float startX;
    public float startY;
    public float xOffset;
    public float xValue;
    public float yOffset;

    @SuppressLint({"NewApi"})
    public MoveViewAnimation(ViewPortHandler keyframe, View view, Transformer point, YAxis yAxis, float xValue, float targetX, float targetY, float originX, float originY, float startX, float startY, float xOffset, float yOffset, long duration) {
        super(keyframe, targetX, targetY, point, view, originX, originY, duration);
        this.startX = startX;
        this.startY = startY;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        // The listener is added only here; getInstance does not add it again when an instance is
        // reused.
        this.animator.addListener(this);
        this.axis = yAxis;
        this.xValue = xValue;
    }

    public static MoveViewAnimation getInstance(ViewPortHandler keyframe, View view, Transformer point, YAxis yAxis, float xValue, float targetX, float targetY, float originX, float originY, float startX, float startY, float xOffset, float yOffset, long duration) {
        // Every field is overwritten from the arguments, so nothing left from an earlier use
        // survives.
        MoveViewAnimation res = pool.get();
        res.keyframe = keyframe;
        res.targetX = targetX;
        res.targetY = targetY;
        res.point = point;
        res.view = view;
        res.originX = originX;
        res.originY = originY;
        res.startX = startX;
        res.startY = startY;
        res.xOffset = xOffset;
        res.yOffset = yOffset;
        res.axis = yAxis;
        res.xValue = xValue;
        res.resetAnimator();
        res.animator.setDuration(duration);
        return res;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator animation) {
        // Linear interpolation by phase, e.g. origin 1, target 3 and phase 0.25 give zoom 1.5.
        float xValueNew = this.originX + ((this.targetX - this.originX) * this.phase);
        float yValueNew = this.originY + ((this.targetY - this.originY) * this.phase);
        Matrix matrix = this.matrix;
        this.keyframe.setZoom(xValueNew, yValueNew, matrix);
        // refresh is called with false before the point mapping and with true after it. Keep
        // the pair in this order.
        this.keyframe.refresh(matrix, this.view, false);
        // The visible span in values: an axis range of 100 at scaleY 4 shows 25 units, and xValue
        // is divided by scaleX the same way.
        float y = this.axis.mAxisRange / this.keyframe.getScaleY();
        float x = this.xValue / this.keyframe.getScaleX();
        // The target is startX minus half the visible width and startY plus half the visible
        // height, reached from xOffset and yOffset by phase. For example, startX 50, xValue 20 and
        // scaleX 2 give x 10 and target 45; with xOffset 40 and phase 0.5 the result is 42.5.
        this.pixels[0] = this.xOffset + ((this.startX - (x / 2.0f)) - this.xOffset) * this.phase;
        this.pixels[1] = this.yOffset + ((this.startY + (y / 2.0f)) - this.yOffset) * this.phase;
        // Converts the value coordinates to pixels in place, because translate reads pixel
        // positions.
        this.point.pointValuesToPixel(this.pixels);
        this.keyframe.translate(this.pixels, matrix);
        this.keyframe.refresh(matrix, this.view, true);
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animation) {
        ((BarLineChartBase) this.view).calculateOffsets();
        this.view.postInvalidate();
    }

    @Override
    public void recycleSelf() {
    }

    @Override
    public ObjectPool.Poolable instantiate() {
        // Blank instances for the pool; real values arrive only through getInstance.
        return new MoveViewAnimation(null, null, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
    }
}
