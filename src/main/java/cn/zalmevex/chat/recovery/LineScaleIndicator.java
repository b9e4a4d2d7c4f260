/*
 * Draws a five-bar loading indicator. createAnimation starts five repeating animators, each
 * writing one bar's vertical scale into scaleYs and requesting a redraw. draw then paints every
 * bar from those scales.
 */
package cn.zalmevex.chat.recovery;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.zhouyou.recyclerview.progressindicator.indicator.BaseIndicatorController;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws five vertical bars whose heights follow scaleYs, animated by the staggered animators that
 * createAnimation starts.
 */
public class LineScaleIndicator extends BaseIndicatorController {

    public static final float DEFAULT_SCALE = 1.0f;
    /**
     * One scale per bar, indexed 0 to 4. All start at full height.
     */
    public float[] scaleYs = new float[] {DEFAULT_SCALE, DEFAULT_SCALE, DEFAULT_SCALE, DEFAULT_SCALE, DEFAULT_SCALE};

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // Splits the width into 11 units, so five bars and their gaps fit. With a width of 110,
        // the unit is 10.
        float translateX = getWidth() / 11;
        float translateY = getHeight() / 2;
        for (int i = 0; i < 5; i++) {
            canvas.save();
            // Moves the origin to the bar's center. With a unit of 10, the centers fall at x = 15,
            // 35, 55, 75 and 95, so each 10-wide bar has a gap of one unit between it and the
            // next.
            canvas.translate(2 * (i + 1) * translateX - translateX / 2, translateY);
            // Scales around the translated center, so a bar shrinks toward the vertical middle.
            canvas.scale(1, scaleYs[i]);
            // At scale 1, the bar spans from -height/2.5 to +height/2.5, which is 80% of the view
            // height, with 5-pixel corner radii.
            canvas.drawRoundRect(new RectF(-translateX / 2, -getHeight() / 2.5f, translateX / 2, getHeight() / 2.5f), 5, 5, paint);
            canvas.restore();
        }
    }

    @Override
    public List<Animator> createAnimation() {
        List<Animator> animators = new ArrayList<>();
        // Start delays 100 ms apart make the bars shrink one after another, left to right.
        final long[] delays = new long[] {100, 200, 300, 400, 500};
        for (int i = 0; i < 5; i++) {
            final int index = i;
            // Each cycle takes a bar from full height down to 40% and back within 1000 ms.
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(1, 0.4f, 1);
            scaleAnim.setDuration(1000);
            // These animators run until the caller stops them.
            scaleAnim.setRepeatCount(ValueAnimator.INFINITE);
            scaleAnim.setStartDelay(delays[i]);
            scaleAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Each bar's listener writes only its own slot of scaleYs, which draw reads.
                    scaleYs[index] = (float) animation.getAnimatedValue();
                    // The redraw request is what makes draw pick up the new scale.
                    postInvalidate();
                }
            });
            // The animators are already running when they are returned. The list lets the caller
            // stop them later.
            scaleAnim.start();
            animators.add(scaleAnim);
        }
        return animators;
    }
}
