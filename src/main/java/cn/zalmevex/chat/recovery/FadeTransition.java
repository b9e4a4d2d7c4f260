package cn.zalmevex.chat.recovery;

import com.google.android.material.transition.VisibilityAnimatorProvider;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * 淡入淡出的过渡动画。
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public final class FadeTransition implements VisibilityAnimatorProvider {

    /**
     * Point on the shared 0 to 1 progress where one fade ends and the other begins.
     */
    public static final float SPLIT_POINT = 0.35f;

    /**
     * 淡出：1 -> 0
     *
     * @param container 容器父级
     * @param target 退出视图
     * @return 输出Aniator
     */
    @Nullable
    @Override
    public Animator createDisappear(@NonNull ViewGroup container, @NonNull View target) {

        // Alpha goes from 1 to 0 over the first 35% of progress, the window 0 to 0.35.
        return createFadeAnimator(target, 1f, 0f, 0f, SPLIT_POINT);
    }

    /**
     * 淡入：0 -> 1
     *
     * @param container 父级容器
     * @param target 进入视图
     * @return 输出动画
     */
    @Nullable
    @Override
    public Animator createAppear(@NonNull ViewGroup container, @NonNull View target) {

        // Alpha goes from 0 to 1 over the window 0.35 to 1.
        return createFadeAnimator(target, 0f, 1f, SPLIT_POINT, 1f);
    }

    public static Animator createFadeAnimator(final View view,
                                               final float from, final float to, @FloatRange(from = 0, to = 1) final float start, @FloatRange(from = 0, to = 1) final float end) {

        // The animator always runs 0 to 1. lerpClamped turns progress inside [start, end] into alpha
        // between from and to. The animator is returned unstarted with no duration set here.
        ValueAnimator fade = ValueAnimator.ofFloat(0f, 1f);
        fade.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                float progress = (float) animation.getAnimatedValue();

                float currentAlpha = ViewUtils.lerpClamped(from, to, start, end, progress);

                view.setAlpha(currentAlpha);
            }
        });

        return fade;
    }
}
