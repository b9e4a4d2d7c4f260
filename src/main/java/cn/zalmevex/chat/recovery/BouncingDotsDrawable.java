/*
 * Draws three dots in a row that pulse in size and opacity. onCreateAnimators builds one scale and
 * one alpha animator per dot, whose listeners write into the shared scales and alphas arrays and
 * ask for a redraw; draw reads those arrays on each frame.
 */
package cn.zalmevex.chat.recovery;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

public class BouncingDotsDrawable extends com.wang.avi.Indicator{
    public static final float DEFAULT_SCALE = 1.0f;
    public static final int MAX_ALPHA = 255;
    public float[] scales = {DEFAULT_SCALE, DEFAULT_SCALE, DEFAULT_SCALE};
    public int[] alphas = {MAX_ALPHA, MAX_ALPHA, MAX_ALPHA};

    @Override public ArrayList<ValueAnimator> onCreateAnimators() {
        ArrayList<ValueAnimator> animations = new ArrayList<>();
        // The middle dot starts at once and the two outer dots start together 350 ms later; each
        // 700 ms cycle shrinks a dot to 0.75 and fades it to alpha 51, then brings it back.
        int[] delays = new int[] { 350, 0, 350 };
        for (int i = 0; i < 3; i++) {
            final int index = i;

            ValueAnimator scaleAnim = ValueAnimator.ofFloat(DEFAULT_SCALE, 0.75f, DEFAULT_SCALE);
            scaleAnim.setDuration(700);
            scaleAnim.setRepeatCount(ValueAnimator.INFINITE);
            scaleAnim.setStartDelay(delays[i]);
            addUpdateListener(scaleAnim, new ValueAnimator.AnimatorUpdateListener() {
                @Override public void onAnimationUpdate(ValueAnimator animation) {
                    scales[index] = (float) animation.getAnimatedValue();
                    postInvalidate();
                }
            });

            ValueAnimator alphaAnim = ValueAnimator.ofInt(MAX_ALPHA, 51, MAX_ALPHA);
            alphaAnim.setDuration(700);
            alphaAnim.setRepeatCount(ValueAnimator.INFINITE);
            alphaAnim.setStartDelay(delays[i]);
            addUpdateListener(alphaAnim, new ValueAnimator.AnimatorUpdateListener() {
                @Override public void onAnimationUpdate(ValueAnimator animation) {
                    alphas[index] = (int) animation.getAnimatedValue();
                    postInvalidate();
                }
            });

            animations.add(scaleAnim);
            animations.add(alphaAnim);
        }
        return animations;
    }

    @Override public void draw(Canvas canvas, Paint paint) {
        // The radius is chosen so three dots and two 4-unit gaps fill the width exactly (6r + 8 =
        // width). For width 100, r ≈ 15.33 and the dot centers land at about 15.33, 50 and 84.67.
        float radius = (getWidth() - 2 * 4) / 6f;
        float diameter = radius * 2f;
        float left = (getWidth() / 2) - diameter - 4;
        float top = (getHeight() / 2);

        for (int i = 0; i < 3; i++) {
            canvas.save();
            float posX = left + (diameter * i) + (4 * i);
            canvas.translate(posX, top);
            // Scaling after the translate shrinks each dot about its own center, and the restore
            // below keeps one dot's transform from carrying into the next.
            canvas.scale(scales[i], scales[i]);
            paint.setAlpha(alphas[i]);
            canvas.drawCircle(0, 0, radius, paint);
            canvas.restore();
        }
    }
}
