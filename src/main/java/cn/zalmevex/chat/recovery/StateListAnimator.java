/*
 * Runs at most one ValueAnimator for a view state. addAnimation adds (state spec, animator) pairs
 * in order. setState picks the first pair whose spec matches the given state, cancels the running
 * animation when the selection changes, and starts the new pair's animator. The shared listener
 * and the two stop methods clear runningAnimator so that it always points to the animator in
 * progress or is null.
 */
package cn.zalmevex.chat.recovery;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.util.StateSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.ArrayList;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class StateListAnimator {
    public static class Tuple {
        // 动画持有的状态
        public final int[] stateSpec;
        // 动画
        public final ValueAnimator animator;

        public Tuple(int[] stateSpec, ValueAnimator animator) {
            this.stateSpec = stateSpec;
            this.animator = animator;
        }
    }

    /**
     * Order matters: setState takes the first match, so a broad spec added early hides any later
     * specs it also matches.
     */
    public final ArrayList<Tuple> tuples = new ArrayList<>();

    @Nullable
    public Tuple selectedTuple = null;
    @Nullable
    public ValueAnimator runningAnimator = null;

    /**
     * runningAnimator is cleared only when the animator that ended is still the current one, so a
     * late end from a replaced animator leaves the new one in place.
     */
    public final Animator.AnimatorListener animationListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animator) {
            if (runningAnimator == animator) {
                runningAnimator = null;
            }
        }
    };

    /**
     * 添加多种状态的动画
     *
     * @param specs    状态
     * @param animator 动画
     */
    public void addAnimation(int[] specs, ValueAnimator animator) {
        final Tuple tuple = new Tuple(specs, animator);
        animator.addListener(animationListener);
        tuples.add(tuple);
    }

    /**
     * 处理状态改变时的动画
     *
     * @param state 状态
     */
    public void setState(int[] state) {
        Tuple newTuple = null;
        // 在列表中查找对应的状态，为对应的 newTuple 赋值
        for (int i = 0, count = tuples.size(); i < count; i++) {
            final Tuple tuple = tuples.get(i);
            if (StateSet.stateSetMatches(tuple.stateSpec, state)) {
                newTuple = tuple;
                break;
            }
        }
        // 如果新状态和原状态相同则直接返回
        if (newTuple == selectedTuple) {
            return;
        }
        // 如果原状态存在，停止相关动画
        if (selectedTuple != null) {
            cancelRunningAnimator();
        }
        // 为新状态重新赋值
        selectedTuple = newTuple;
        // 如果新状态存在则开启新的动画
        if (newTuple != null) {
            startAnimation(newTuple);
        }
    }

    /**
     * 开始执行动画
     *
     * @param tuple 包含状态和动画
     */
    private void startAnimation(@NonNull Tuple tuple) {
        runningAnimator = tuple.animator;
        runningAnimator.start();
    }

    /**
     * end() jumps the animator to its final value. cancelRunningAnimator uses cancel(), which
     * stops the animator where it is.
     */
    public void endRunningAnimation() {
        if (runningAnimator != null) {
            runningAnimator.end();
            runningAnimator = null;
        }
    }
    /**
     * 取消动画
     */
    private void cancelRunningAnimator() {
        if (runningAnimator != null) {
            runningAnimator.cancel();
            runningAnimator = null;
        }
    }
}
