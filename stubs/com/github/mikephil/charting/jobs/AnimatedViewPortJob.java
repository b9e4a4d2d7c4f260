// Stand-in for MPAndroidChart (not served): a pooled job that animates a chart's view port. Run, its
// animator takes phase from 0 to 1 over the duration; subclasses move the view from the origin
// (originX, originY) toward the target (targetX, targetY) on each update.
package com.github.mikephil.charting.jobs;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import com.github.mikephil.charting.utils.ObjectPool;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class AnimatedViewPortJob extends ObjectPool.Poolable implements Runnable, ValueAnimator.AnimatorUpdateListener {
    protected float[] pixels = new float[2];
    protected ViewPortHandler keyframe;
    protected float targetX;
    protected float targetY;
    protected Transformer point;
    protected View view;
    protected float originX;
    protected float originY;
    protected float phase;
    protected ObjectAnimator animator;

    public AnimatedViewPortJob(ViewPortHandler keyframe, float targetX, float targetY, Transformer point, View view, float originX, float originY, long duration) {
        this.keyframe = keyframe;
        this.targetX = targetX;
        this.targetY = targetY;
        this.point = point;
        this.view = view;
        this.originX = originX;
        this.originY = originY;
        animator = ObjectAnimator.ofFloat(this, "phase", 0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(this);
    }

    @Override
    public void run() {
        animator.start();
    }

    public float getPhase() {
        return phase;
    }

    public void setPhase(float phase) {
        this.phase = phase;
    }

    /** Puts the animation back to its start, for a pooled job taken again. */
    protected void resetAnimator() {
        phase = 0f;
    }

    /** Gives the job back to its pool. */
    public abstract void recycleSelf();
}
