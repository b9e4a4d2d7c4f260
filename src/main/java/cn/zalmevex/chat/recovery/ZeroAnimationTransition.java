/*
 * A Visibility transition whose appear and disappear animators are each a new ValueAnimator over
 * the single value 0. Views entering or leaving the scene therefore switch without any animated
 * property change. The scene root, view and transition values are ignored.
 */
package cn.zalmevex.chat.recovery;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.transition.Visibility;
import androidx.transition.TransitionValues;

public final class ZeroAnimationTransition extends Visibility {
    @Override
    @NonNull
    public Animator onAppear(
            @NonNull ViewGroup sceneRoot,
            @NonNull View view,
            @Nullable TransitionValues startValues,
            @Nullable TransitionValues endValues) {
        return ValueAnimator.ofFloat(0f);
    }

    @Override
    @NonNull
    public Animator onDisappear(
            @NonNull ViewGroup sceneRoot,
            @NonNull View view,
            @Nullable TransitionValues startValues,
            @Nullable TransitionValues endValues) {
        return ValueAnimator.ofFloat(0f);
    }
}
