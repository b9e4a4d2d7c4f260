/*
 * Gives a recycler adapter an entrance animation for each bound item view. onBindViewHolder lets
 * the base adapter bind first and then calls animateItem. If an animatorProvider is set, its
 * animator runs on every bind; otherwise, if an animationType is set, an AnimatorBuilder animation
 * runs only for positions beyond lastPosition, unless alwaysAnimate is on. The setters change
 * fields that are read at each bind.
 */
package cn.zalmevex.chat.recovery;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.view.animation.Interpolator;

import com.zhouyou.recyclerview.adapter.AnimationType;
import com.zhouyou.recyclerview.adapter.AnimatorBuilder;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.BaseViewHolder;

import java.util.List;

public abstract class BaseAnimationAdapter<T> extends BaseRecyclerViewAdapter {
    public int duration = 300;
    public AnimationType animationType;
    public Interpolator interpolator;
    public boolean alwaysAnimate = false;
    /**
     * Starting at -1 lets position 0 animate. If positions 0, 1 and 2 are bound and then 1 comes
     * back on screen, 1 > 2 is false, so it does not animate again.
     */
    public int lastPosition = -1;
    public ViewAnimatorProvider animatorProvider;

    public BaseAnimationAdapter(List data, Context context, int... layoutResId) {
        super(data, context, layoutResId);
    }

    public final void animateItem(BaseViewHolder holder) {
        int position = holder.getAdapterPosition();
        // The provider path ignores lastPosition, alwaysAnimate and interpolator, so it animates
        // on every bind, including rebinds.
        if (animatorProvider != null) {
            animatorProvider.getAnimator(holder.itemView)
                    .setDuration(duration)
                    .start();
        } else if (animationType != null) {
            if (alwaysAnimate || position > lastPosition) {
                new AnimatorBuilder().setAnimationType(animationType)
                        .setTarget(holder.itemView)
                        .setDuration(this.duration)
                        .setInterpolator(interpolator)
                        .start();
                // Only this path moves lastPosition, so switching to a provider leaves the last
                // animated position unchanged.
                lastPosition = position;
            }
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Animation runs after the base bind, so it starts on a view whose content is already set.
        animateItem(holder);
    }

    public BaseAnimationAdapter(Context context, int... layoutResId) {
        super(context, layoutResId);
    }

    public BaseAnimationAdapter(Context context) {
        super(context);
    }

    public BaseAnimationAdapter(List data, Context context) {
        super(data, context);
    }

    public void setAnimationType(AnimationType animationType) {
        this.animationType = animationType;
    }

    public void setDuration2(int duration) {
        this.duration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setAlwaysAnimate(boolean alwaysAnimate) {
        this.alwaysAnimate = alwaysAnimate;
    }

    public void setAnimatorProvider(ViewAnimatorProvider animatorProvider) {
        this.animatorProvider = animatorProvider;
    }

    public interface ViewAnimatorProvider {

        Animator getAnimator(View view);
    }
}
