/*
 * Draws a loading spinner of eight circles on a ring and animates each circle's size and opacity.
 * createAnimation starts two endless animators per circle, which write into scaleArray and
 * alphaArray and request a redraw. draw reads those arrays on every pass, so the two methods share
 * state only through the arrays, indexed 0 to 7 by circle.
 */
package cn.zalmevex.chat.recovery;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.zhouyou.recyclerview.progressindicator.indicator.BaseIndicatorController;

import java.util.ArrayList;
import java.util.List;

public class CircleLoadingIndicator extends BaseIndicatorController {
    public static final int MAX_ALPHA = 255;
    public static final float MAX_SCALE = 1.0f;
    public int[] alphaArray = {MAX_ALPHA, MAX_ALPHA, MAX_ALPHA, MAX_ALPHA, MAX_ALPHA, MAX_ALPHA, MAX_ALPHA, MAX_ALPHA};
    public float[] scaleArray = {MAX_SCALE, MAX_SCALE, MAX_SCALE, MAX_SCALE, MAX_SCALE, MAX_SCALE, MAX_SCALE, MAX_SCALE};

    @Override // com.zhouyou.recyclerview.progressindicator.indicator.BaseIndicatorController
    public void draw(Canvas canvas, Paint paint) {
        // Integer division: a width of 105 gives 10, so each circle's diameter is about a fifth of
        // the width.
        float radius = getWidth() / 10;
        int a = 0;
        // eight circles spaced PI / 4 apart around the center
        while (a < 8) {
            // Saving and restoring around each circle keeps one circle's translate and scale from
            // adding onto the next.
            canvas.save();
            // The orbit radius subtracts the circle radius, so a full-size circle stays within
            // half of getWidth() from the center.
            Point2 point = calculatePoint(getWidth(), getHeight(), (getWidth() / 2) - radius, 0.7853981633974483d * a);
            canvas.translate(point.x, point.y);
            // Scaling after the translation shrinks the circle about its own center, which is
            // drawn at the new origin.
            canvas.scale(this.scaleArray[a], this.scaleArray[a]);
            paint.setAlpha(this.alphaArray[a]);
            canvas.drawCircle(0.0f, 0.0f, radius, paint);
            canvas.restore();
            a++;
        }
    }

    /**
     * With width and height 100, radius 40 and angle 0 this gives (90, 50); larger angles move
     * clockwise on screen, since y grows downward.
     */
    public Point2 calculatePoint(int width, int height, float radius, double angle) {
        return new Point2((float) ((width / 2) + (radius * Math.cos(angle))), (float) ((height / 2) + (radius * Math.sin(angle))));
    }

    public final class Point2 {
        public float x;
        public float y;

        public Point2(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }

    @Override // com.zhouyou.recyclerview.progressindicator.indicator.BaseIndicatorController
    public List<Animator> createAnimation() {
        List<Animator> animators = new ArrayList<>();
        // Circle i starts after delays[i] milliseconds, so later circles lag behind earlier ones
        // and the shrink travels around the ring.
        int[] delays = {0, 120, 240, 360, 480, 600, 720, 780, 840};
        for (int i = 0; i < 8; i++) {
            // Copied to a final local because the anonymous listeners must capture it.
            final int index = i;
            // Scale goes 1 → 0.4 → 1 over 1000 ms, forever.
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(MAX_SCALE, 0.4f, MAX_SCALE);
            scaleAnim.setDuration(1000L);
            scaleAnim.setRepeatCount(ValueAnimator.INFINITE);
            scaleAnim.setStartDelay(delays[i]);
            scaleAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override // android.animation.ValueAnimator.AnimatorUpdateListener
                public void onAnimationUpdate(ValueAnimator animation) {
                    CircleLoadingIndicator.this.scaleArray[index] = ((Float) animation.getAnimatedValue()).floatValue();
                    CircleLoadingIndicator.this.postInvalidate();
                }
            });
            scaleAnim.start();
            // Opacity goes 255 → 77 → 255 in step with the scale, using the same duration and
            // delay.
            ValueAnimator alphaAnim = ValueAnimator.ofInt(MAX_ALPHA, 77, MAX_ALPHA);
            alphaAnim.setDuration(1000L);
            alphaAnim.setRepeatCount(ValueAnimator.INFINITE);
            alphaAnim.setStartDelay(delays[i]);
            alphaAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override // android.animation.ValueAnimator.AnimatorUpdateListener
                public void onAnimationUpdate(ValueAnimator animation) {
                    CircleLoadingIndicator.this.alphaArray[index] = ((Integer) animation.getAnimatedValue()).intValue();
                    CircleLoadingIndicator.this.postInvalidate();
                }
            });
            alphaAnim.start();
            animators.add(scaleAnim);
            animators.add(alphaAnim);
        }
        return animators;
    }
}
