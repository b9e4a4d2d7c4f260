/*
 * Adapts an Animation factory into a Glide Transition: when the target has a view, any running
 * animation on it is cleared and a new animation, built from that view's context, is started.
 */
package cn.zalmevex.chat.recovery;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import com.bumptech.glide.request.transition.Transition;

public class AnimationAdapter<R> implements Transition<R> {
    public final AnimationFactory factory;

    public interface AnimationFactory {
        Animation createAnimation(Context context);
    }

    public AnimationAdapter(AnimationFactory factory) {
        this.factory = factory;
    }

    @Override
    public boolean transition(R saved, ViewAdapter viewProvider) {
        View view = viewProvider.getView();
        if (view != null) {
            view.clearAnimation();
            view.startAnimation(this.factory.createAnimation(view.getContext()));
            // Both branches return false, which tells Glide the transition did not set the
            // resource itself.
            return false;
        }
        return false;
    }
}
