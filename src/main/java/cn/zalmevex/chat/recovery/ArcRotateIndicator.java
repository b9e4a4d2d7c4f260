/*
 * Draws a loading indicator of two pairs of 90-degree arcs around the view centre: an outer pair
 * turned by rotation and an inner pair, 1/1.8 the size, turned by minus rotation, with both pairs
 * scaled by scale. createAnimation starts two endless one-second animators that write the scale
 * and rotation fields and request a redraw, and draw reads those fields on each frame.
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

public class ArcRotateIndicator extends BaseIndicatorController {
    /**
     * Degrees, set by the rotation animator to values between 0 and 360.
     */
    public float rotation;
    /**
     * Canvas scale factor, moved from 1.0 down to 0.6 and back by the scale animator.
     */
    public float scale = 1.0f;

    @Override
    public void draw(Canvas canvas, Paint paint) {
        paint.setStrokeWidth(3.0f);
        paint.setStyle(Paint.Style.STROKE);
        float w = (float) (getWidth() / 2);
        float h = (float) (getHeight() / 2);
        // The save and restore undo the outer arcs' translate, scale and rotate, so the inner arcs
        // start again from the untransformed canvas.
        canvas.save();
        canvas.translate(w, h);
        float f = this.scale;
        canvas.scale(f, f);
        canvas.rotate(this.rotation);
        // Arcs start at 135 and -45 degrees and each sweeps 90, covering 135 to 225 and -45 to 45,
        // so the two outer arcs face each other across the centre with 90-degree gaps.
        float[] startAngles = {135.0f, -45.0f};
        for (int i = 0; i < 2; i++) {
            float left = -w;
            float f2 = left + 12.0f;
            float top = -h;
            // The box is the half-size extents inset by 12 units; for a 100 by 100 view w is 50,
            // giving -38 to 38 on each axis.
            canvas.drawArc(new RectF(f2, top + 12.0f, w - 12.0f, h - 12.0f), startAngles[i], 90.0f, false, paint);
        }
        canvas.restore();
        canvas.translate(w, h);
        float f3 = this.scale;
        canvas.scale(f3, f3);
        canvas.rotate(-this.rotation);
        // Inner arcs start at 225 and 45 degrees, a quarter turn from the outer pair.
        float[] startAngles2 = {225.0f, 45.0f};
        for (int i2 = 0; i2 < 2; i2++) {
            // The inner box divides the half extents by 1.8 before the 12-unit inset; for a
            // 100-wide view 50/1.8 is about 27.8, giving about -15.8 to 15.8.
            float f4 = w / 1.8f;
            canvas.drawArc(new RectF((-f4) + 12.0f, ((-h) / 1.8f) + 12.0f, f4 - 12.0f, (h / 1.8f) - 12.0f), startAngles2[i2], 90.0f, false, paint);
        }
    }

    @Override
    public List<Animator> createAnimation() {
        List<Animator> animators = new ArrayList<>();
        // Scale runs 1.0 to 0.6 and back to 1.0 each second, so the loop has no jump when it
        // repeats.
        ValueAnimator scaleAnim = ValueAnimator.ofFloat(new float[]{1.0f, 0.6f, 1.0f});
        scaleAnim.setDuration(1000);
        scaleAnim.setRepeatCount(ValueAnimator.INFINITE);
        scaleAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ArcRotateIndicator.this.scale = ((Float) animation.getAnimatedValue()).floatValue();
                ArcRotateIndicator.this.postInvalidate();
            }
        });
        // Each animator is started here as well as being returned in the list.
        scaleAnim.start();
        // Rotation runs 0 to 360 degrees each second; 360 draws the same as 0, so repeats look
        // continuous.
        ValueAnimator rotate = ValueAnimator.ofFloat(new float[]{0.0f, 180.0f, 360.0f});
        rotate.setDuration(1000);
        rotate.setRepeatCount(ValueAnimator.INFINITE);
        rotate.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ArcRotateIndicator.this.rotation = ((Float) animation.getAnimatedValue()).floatValue();
                ArcRotateIndicator.this.postInvalidate();
            }
        });
        rotate.start();
        animators.add(scaleAnim);
        animators.add(rotate);
        return animators;
    }
}
