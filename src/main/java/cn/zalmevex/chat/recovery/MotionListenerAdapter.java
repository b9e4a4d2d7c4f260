/*
 * Implements every MotionLayout.TransitionListener callback with an empty body, so a subclass
 * overrides only the transition events it handles and ignores the rest.
 */
package cn.zalmevex.chat.recovery;

import androidx.constraintlayout.motion.widget.MotionLayout;

public abstract class MotionListenerAdapter implements MotionLayout.TransitionListener {

    @Override
    public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {

    }

    @Override
    public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {

    }

    @Override
    public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {

    }

    @Override
    public void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {

    }


}
