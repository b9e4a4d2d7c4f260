/*
 * Draws a loading indicator of three circles, all centred on the view. Each circle has its own
 * scale and alpha slot. createAnimation starts six infinite linear animators, one scale and one
 * alpha per circle, over 1000 ms each, with starts staggered by 200 ms. Their listeners write into
 * the shared arrays and call postInvalidate, and draw then reads every slot, so each circle grows
 * from nothing while fading out.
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

/**
 * 三个圆依次放大并淡出的加载指示器。
 */
public class ThreeCircleScaleIndicator extends BaseIndicatorController {
    /**
     * One slot per circle. The animators write these values and draw reads them on each draw.
     */
    public float[] scales = {1, 1, 1};
    /**
     * These are paint alpha values from 0 (transparent) to 255 (opaque).
     */
    public int[] alphas = {255, 255, 255};

    @Override
    public void draw(Canvas canvas, Paint paint) {
        for (int i = 0; i < 3; i++) {
            paint.setAlpha(alphas[i]);
            canvas.save();
            // Scaling about the centre makes each circle grow outward from the middle rather than
            // from the top-left corner.
            canvas.scale(scales[i], scales[i], getWidth()/2, getHeight()/2);
            // The radius comes from the width alone, minus a 4 pixel margin, using integer
            // division.
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2 - 4, paint);
            canvas.restore();
        }
    }

    @Override
    public List<Animator> createAnimation() {
        List<Animator> animators = new ArrayList<>();
        // With these delays, 600 ms after start circle 0 is at scale 0.6 and alpha about 102,
        // circle 1 at 0.4, and circle 2 at 0.2.
        final long[] DELAYS = {0, 200, 400};
        for (int i = 0; i < 3; i++) {
            // A final copy of i lets each anonymous listener write only to its own circle's slot.
            final int index = i;
            ValueAnimator scaleValueAnimator = ValueAnimator.ofFloat(0, 1);
            scaleValueAnimator.setInterpolator(new LinearInterpolator());
            scaleValueAnimator.setDuration(1000);
            scaleValueAnimator.setRepeatCount(ValueAnimator.INFINITE);
            scaleValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    scales[index] = (Float) valueAnimator.getAnimatedValue();
                    postInvalidate();
                }
            });
            scaleValueAnimator.setStartDelay(DELAYS[i]);
            // Animators are started here, before the list is returned to the caller.
            scaleValueAnimator.start();

            ValueAnimator alphaValueAnimator = ValueAnimator.ofInt(255, 0);
            alphaValueAnimator.setInterpolator(new LinearInterpolator());
            alphaValueAnimator.setDuration(1000);
            alphaValueAnimator.setRepeatCount(ValueAnimator.INFINITE);
            alphaValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    alphas[index] = (Integer) valueAnimator.getAnimatedValue();
                    postInvalidate();
                }
            });
            alphaValueAnimator.setStartDelay(DELAYS[i]);
            alphaValueAnimator.start();
            animators.add(scaleValueAnimator);
            animators.add(alphaValueAnimator);
        }
        return animators;
    }
}
