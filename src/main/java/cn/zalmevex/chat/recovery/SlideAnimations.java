/*
 * Builds short slide and fade animations for views. The AnimatorSet methods animate a given view's
 * translationY and alpha properties, while the Animation methods return tween animations not tied
 * to any view. None of them start the animation; the caller starts it or assigns it to a view.
 */
package cn.zalmevex.chat.recovery;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

public class SlideAnimations {

    /**
     * Gets a slide down out animation set.
     *
     * @param toSlide View to slide
     * @return AnimatorSet that does the animation
     */
    public static AnimatorSet slideDownOut(View toSlide) {
        // A null view yields null here, unlike slideUpFadeIn, which returns an empty set.
        if (toSlide != null) {
            final AnimatorSet slideDown = new AnimatorSet();

            // Moves the view 250 pixels down from its resting position in 200 ms.
            slideDown.playTogether(
                    ObjectAnimator
                            .ofFloat(toSlide, "translationY", 0, 250)
                            .setDuration(200));

            return slideDown;
        } else {
            return null;
        }
    }

    /**
     * Deltas are fractions of the animated view's own height: 1.0f to 0.0f slides in from one full
     * height below, and X stays fixed.
     */
    public static Animation translateVertical(float fromYDelta, float toYDelta) {
        // create the animation
        Animation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, fromYDelta, Animation.RELATIVE_TO_SELF, toYDelta);
        translateAnimation.setDuration(200);
        // set the interpolator
        translateAnimation.setInterpolator(new DecelerateInterpolator());
        return translateAnimation;
    }

    public static AnimatorSet slideUpFadeIn(View toSlide) {

        final AnimatorSet slideUpFadeIn = new AnimatorSet();
        if (toSlide != null) {
            // Slide and fade start together; the fade ends 25 ms before the 400 ms slide.
            slideUpFadeIn.playTogether(
                    ObjectAnimator
                            .ofFloat(toSlide, "translationY", 250, 0)
                            .setDuration(400),
                    ObjectAnimator
                            .ofFloat(toSlide, "alpha", 0.4f, 1.0f)
                            .setDuration(375));

        }
        return slideUpFadeIn;
    }

    /**
     * Same as translateVertical but along X, with deltas as fractions of the view's own width.
     */
    public static Animation translateHorizontal(float fromXDelta, float toXDelta) {
        // create the animation
        Animation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, fromXDelta, Animation.RELATIVE_TO_SELF, toXDelta,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(200);
        // set the interpolator
        translateAnimation.setInterpolator(new DecelerateInterpolator());
        return translateAnimation;
    }

    public static Animation fade(boolean fadeIn) {
        // fadeIn true runs alpha from 0 to 1 and false runs it from 1 to 0, both over 360 ms with
        // an accelerating curve.
        Animation fade = new AlphaAnimation(fadeIn ? 0.0f : 1.0f, fadeIn ? 1.0f : 0.0f);
        fade.setDuration(360);
        fade.setInterpolator(new AccelerateInterpolator());
        return fade;
    }

}
