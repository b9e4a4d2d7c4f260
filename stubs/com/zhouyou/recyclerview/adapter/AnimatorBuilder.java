// Stand-in for zhou-you's XRecyclerView library (com.zhouyou.recyclerview, not served):
// starts an item's entry animation of the chosen type on a view.
package com.zhouyou.recyclerview.adapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Interpolator;

public class AnimatorBuilder {
    private AnimationType type;
    private View target;
    private int duration;
    private Interpolator interpolator;

    public AnimatorBuilder setAnimationType(AnimationType type) {
        this.type = type;
        return this;
    }

    public AnimatorBuilder setTarget(View target) {
        this.target = target;
        return this;
    }

    public AnimatorBuilder setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public AnimatorBuilder setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public void start() {
        Animator animator;
        switch (type) {
            case ALPHA:
                animator = ObjectAnimator.ofFloat(target, "alpha", 0f, 1f);
                break;
            case SCALE:
                AnimatorSet set = new AnimatorSet();
                set.playTogether(ObjectAnimator.ofFloat(target, "scaleX", 0.5f, 1f), ObjectAnimator.ofFloat(target, "scaleY", 0.5f, 1f));
                animator = set;
                break;
            case SLIDE_IN_BOTTOM:
                animator = ObjectAnimator.ofFloat(target, "translationY", target.getMeasuredHeight(), 0f);
                break;
            case SLIDE_IN_LEFT:
                animator = ObjectAnimator.ofFloat(target, "translationX", -target.getRootView().getWidth(), 0f);
                break;
            default:
                animator = ObjectAnimator.ofFloat(target, "translationX", target.getRootView().getWidth(), 0f);
                break;
        }
        animator.setDuration(duration);
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        animator.start();
    }
}
