/*
 * Draws a triangle with the given Paint and animates the indicator's target by flipping it on the
 * X and Y axes in turn, repeating forever. The base controller supplies the size, the target and
 * the calls to draw and createAnimation.
 */
package cn.zalmevex.chat.recovery;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.animation.LinearInterpolator;

import com.zhouyou.recyclerview.progressindicator.indicator.BaseIndicatorController;

import java.util.ArrayList;
import java.util.List;

public class TriangleIndicator extends BaseIndicatorController {

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // Vertices at fractions of getWidth() and getHeight(): (1/5, 4/5), (4/5, 4/5), apex (1/2, 1/5).
        Path path = new Path();
        //起点
        path.moveTo(getWidth() / 5, getHeight() * 4 / 5);
        //下边
        path.lineTo(getWidth() * 4 / 5, getHeight() * 4 / 5);
        //上边
        path.lineTo(getWidth() / 2, getHeight() / 5);
        //连接
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public List<Animator> createAnimation() {
        List<Animator> animators = new ArrayList<>();

        // The five keyframes split the 2500 ms into four 625 ms steps. First X turns 0 to 180,
        // then Y turns 0 to 180, then X returns to 0, then Y returns to 0. The linear interpolator
        // keeps each step at constant speed.
        PropertyValuesHolder pv1 = PropertyValuesHolder.ofFloat("rotationX", 0f, 180f, 180f, 0f, 0f);
        PropertyValuesHolder pv2 = PropertyValuesHolder.ofFloat("rotationY", 0f, 0f, 180f, 180f, 0f);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(getTarget(), pv2, pv1);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(2500L);
        // The animator is started here, before it is returned in the list.
        animator.start();
        animators.add(animator);

        return animators;
    }
}
