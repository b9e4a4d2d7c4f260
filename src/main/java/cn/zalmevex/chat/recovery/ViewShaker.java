/*
 * Shakes a view by first making it visible, then running a short translate animation driven by a
 * CycleInterpolator. createShakeAnimation builds that animation for a given number of swings, and
 * shakeView uses it with five.
 */
package cn.zalmevex.chat.recovery;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * 描    述：震动动画
 */

public class ViewShaker {
    public static void shakeView(View view) {
        view.setVisibility(View.VISIBLE);
        // Clearing any running animation first lets a repeat call restart the shake instead of
        // leaving two animations competing.
        view.clearAnimation();
        Animation shakeAnimation = createShakeAnimation(5);
        view.startAnimation(shakeAnimation);
    }




    /**
     * 生成一个抖动动画
     *
     * @param counts 传入抖动次数
     */
    public static Animation createShakeAnimation(int counts) {
        // Moves from 0 to 5 pixels on both axes, so the shake is diagonal.
        Animation translateAnimation = new TranslateAnimation(0, 5, 0, 5); //位置抖动
        // The interpolator yields sin(2π·counts·t), which swings the offset between -5 and +5.
        // With counts 5 over 1000 ms, each swing takes 200 ms, and the view ends where it started.
        CycleInterpolator cycleInterpolator = new CycleInterpolator(counts); //设置抖动次数
        translateAnimation.setInterpolator(cycleInterpolator); //抖动类型
        translateAnimation.setDuration(1000); //动画播放时长
        return translateAnimation;
    }



}
