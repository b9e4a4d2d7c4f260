package cn.zalmevex.chat.recovery;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Both hooks return a one-value ValueAnimator that changes no view property, so the transition
 * runs without visible motion.
 */
public final class ZeroAnimationTransition extends rp {
    @Override
    @g
    public Animator do__8(
            @g ViewGroup sceneRoot,
            @g View view,
            @h zo startValues,
            @h zo endValues) {
        return ValueAnimator.ofFloat(0f);
    }

    @Override
    @g
    public Animator if__18(
            @g ViewGroup sceneRoot,
            @g View view,
            @h zo startValues,
            @h zo endValues) {
        return ValueAnimator.ofFloat(0f);
    }
}
