/*
 * Draws three outlined circles that chase each other around a triangle. createAnimation starts two
 * looping 2000 ms linear animators for each circle, one for X and one for Y. Each update writes
 * offsetX or offsetY and requests a redraw, and draw then paints each circle at those offsets. The
 * two arrays, indexed 0 to 2 by circle, are the only state the animators and draw share.
 */
package cn.zalmevex.chat.recovery;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.LinearInterpolator;

import com.zhouyou.recyclerview.progressindicator.indicator.BaseIndicatorController;

import java.util.ArrayList;
import java.util.List;

public class CirclesIndicatorController extends BaseIndicatorController {
    /**
     * Current centre of each circle in canvas coordinates, written by the X and Y animators and
     * read by draw.
     */
    public float[] offsetX = new float[3];
    public float[] offsetY = new float[3];

    @Override
    public void draw(Canvas canvas, Paint paint) {
        paint.setStrokeWidth(3);
        paint.setStyle(Paint.Style.STROKE);
        for (int i = 0; i < 3; i++) {
            // Save and restore around each translate so the offsets of one circle do not add onto
            // the next.
            canvas.save();
            canvas.translate(offsetX[i], offsetY[i]);
            // Radius is one tenth of getWidth(), so with a width of 100 each circle has radius 10.
            canvas.drawCircle(0, 0, getWidth() / 10, paint);
            canvas.restore();
        }
    }

    @Override
    public List<Animator> createAnimation() {
        List<Animator> animatorList = new ArrayList<>();
        // Inset keeps the circles off the edges by one fifth of getWidth() on each side. With
        // getWidth() of 100, X waypoints are 20, 50 and 80.
        float strokeWidth = getWidth() / 5;
        float strokeHeight = getWidth() / 5;
        for (int i = 0; i < 3; i++) {
            // Copy of the loop index that the update listeners capture, so each listener writes
            // only its own circle's slot.
            final int index = i;
            // Each circle visits top middle, bottom right and bottom left, starting one corner
            // apart: circle 0 starts at top middle, circle 1 at bottom right and circle 2 at
            // bottom left.
            ValueAnimator valueAnimatorX = ValueAnimator.ofFloat(getWidth() / 2, getWidth() - strokeWidth, strokeWidth, getWidth() / 2);
            if (i == 1) {
                valueAnimatorX = ValueAnimator.ofFloat(getWidth() - strokeWidth, strokeWidth, getWidth() / 2, getWidth() - strokeWidth);
            } else if (i == 2) {
                valueAnimatorX = ValueAnimator.ofFloat(strokeWidth, getWidth() / 2, getWidth() - strokeWidth, strokeWidth);
            }
            ValueAnimator valueAnimatorY = ValueAnimator.ofFloat(strokeHeight, getHeight() - strokeHeight, getHeight() - strokeHeight, strokeHeight);
            if (i == 1) {
                valueAnimatorY = ValueAnimator.ofFloat(getHeight() - strokeHeight, getHeight() - strokeHeight, strokeHeight, getHeight() - strokeHeight);
            } else if (i == 2) {
                valueAnimatorY = ValueAnimator.ofFloat(getHeight() - strokeHeight, strokeHeight, getHeight() - strokeHeight, getHeight() - strokeHeight);
            }
            valueAnimatorX.setDuration(2000);
            valueAnimatorX.setInterpolator(new LinearInterpolator());
            valueAnimatorX.setRepeatCount(ValueAnimator.INFINITE);
            valueAnimatorX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    offsetX[index] = (float) animation.getAnimatedValue();
                    postInvalidate();
                }
            });
            // Animators are started here as well as returned, so the caller receives ones already
            // running.
            valueAnimatorX.start();

            valueAnimatorY.setDuration(2000);
            valueAnimatorY.setInterpolator(new LinearInterpolator());
            valueAnimatorY.setRepeatCount(ValueAnimator.INFINITE);
            valueAnimatorY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    offsetY[index] = (float) animation.getAnimatedValue();
                    postInvalidate();
                }
            });
            valueAnimatorY.start();

            animatorList.add(valueAnimatorX);
            animatorList.add(valueAnimatorY);
        }
        return animatorList;
    }
}
