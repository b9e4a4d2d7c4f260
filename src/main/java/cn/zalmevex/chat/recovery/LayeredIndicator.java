package cn.zalmevex.chat.recovery;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.transition.TransitionValues;
import androidx.transition.Visibility;

import com.google.android.material.transition.VisibilityAnimatorProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Visibility transition made of two layers: the animators of the first and the second provider
 * play together when a view appears or disappears.
 */
@RequiresApi(21)
public abstract class LayeredIndicator<P extends VisibilityAnimatorProvider> extends Visibility {

    private final P firstLayer;
    @Nullable
    private final VisibilityAnimatorProvider secondLayer;

    protected LayeredIndicator(P firstLayer, @Nullable VisibilityAnimatorProvider secondLayer) {
        this.firstLayer = firstLayer;
        this.secondLayer = secondLayer;
    }

    @Override
    public Animator onAppear(@NonNull ViewGroup sceneRoot, @NonNull View view,
                             @Nullable TransitionValues startValues, @Nullable TransitionValues endValues) {
        return createAnimator(sceneRoot, view, true);
    }

    @Override
    public Animator onDisappear(@NonNull ViewGroup sceneRoot, @NonNull View view,
                                @Nullable TransitionValues startValues, @Nullable TransitionValues endValues) {
        return createAnimator(sceneRoot, view, false);
    }

    private Animator createAnimator(ViewGroup sceneRoot, View view, boolean appearing) {
        List<Animator> animators = new ArrayList<>();
        addAnimator(animators, firstLayer, sceneRoot, view, appearing);
        addAnimator(animators, secondLayer, sceneRoot, view, appearing);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        return set;
    }

    private static void addAnimator(List<Animator> animators, @Nullable VisibilityAnimatorProvider provider,
                                    ViewGroup sceneRoot, View view, boolean appearing) {
        if (provider == null) {
            return;
        }
        Animator animator = appearing ? provider.createAppear(sceneRoot, view) : provider.createDisappear(sceneRoot, view);
        if (animator != null) {
            animators.add(animator);
        }
    }
}
