/*
 * Computes per-view start delays for visibility transitions, so that views start one after another
 * toward the edge named by gravity. getStartDelay takes the position of the appearing or
 * disappearing view and finds the epicenter. It then asks computeDistanceToEdge for a distance and
 * divides it by getSceneDimension to get a fraction of the scene size. That fraction scales the
 * duration divided by propagationSpeed; appearing views get a positive delay, disappearing ones a
 * negative one.
 */
package cn.zalmevex.chat.recovery;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;
import androidx.transition.VisibilityPropagation;
import androidx.core.view.ViewCompat;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

public class SlidePropagation extends VisibilityPropagation {

    /**
     * Divisor of the duration in getStartDelay; larger values shorten every delay, and
     * setPropagationSpeed keeps it from being zero.
     */
    public float propagationSpeed = 3.0f;
    /**
     * Handled values are LEFT, RIGHT, TOP, BOTTOM, START and END; any other value makes
     * computeDistanceToEdge return 0, so the delay is 0.
     */
    public int gravity = Gravity.BOTTOM;

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setPropagationSpeed(float propagationSpeed) {
        if (propagationSpeed == 0) {
            throw new IllegalArgumentException("propagationSpeed may not be 0");
        }
        this.propagationSpeed = propagationSpeed;
    }


    @Override
    public long getStartDelay(final ViewGroup sceneRoot,
                              final Transition transition,
                              final TransitionValues startValues,
                              final TransitionValues endValues) {
        // With neither start nor end values there is no position to measure, so there is no delay.
        if (startValues == null && endValues == null) {
            return 0;
        }

        TransitionValues positionValues;
        Rect epicenter = transition.getEpicenter();
        int direction = -1;
        // An appearing view is measured at its end position with a positive direction; otherwise
        // the start position is used and the delay is negated.
        if (endValues != null && getViewVisibility(startValues) != View.VISIBLE) {
            positionValues = endValues;
            direction = 1;
        } else {
            positionValues = startValues;
        }

        int viewCenterX = getViewX(positionValues);
        int viewCenterY = getViewY(positionValues);

        final int[] loc = new int[2];
        sceneRoot.getLocationOnScreen(loc);
        // Scene bounds in screen coordinates, including the scene root's current translation.
        int left = loc[0] + Math.round(sceneRoot.getTranslationX());
        int top = loc[1] + Math.round(sceneRoot.getTranslationY());
        int right = left + sceneRoot.getWidth();
        int bottom = top + sceneRoot.getHeight();

        int epicenterX;
        int epicenterY;
        if (epicenter != null) {
            epicenterX = epicenter.centerX();
            epicenterY = epicenter.centerY();
        } else {
            // Without an epicenter from the transition, the center of the scene bounds is used.
            epicenterX = (left + right) / 2;
            epicenterY = (top + bottom) / 2;
        }
        float distanceFraction = (float) computeDistanceToEdge(sceneRoot,
                viewCenterX, viewCenterY, epicenterX, epicenterY, left, top, right, bottom)
                / getSceneDimension(sceneRoot);

        long duration = transition.getDuration();
        // A negative duration means none was set, so 300 ms is used in its place.
        if (duration < 0) {
            duration = 300;
        }
        // Example with gravity BOTTOM, duration 300 and speed 3: scene top 0 and height 1400, view
        // center (240, 400) and epicenter x 540 give distance 400 + 300 = 700 and fraction 0.5.
        // The delay is then 300 / 3 * 0.5 = 50 for an appearing view and -50 for a disappearing
        // one.
        return Math.round(direction * duration / propagationSpeed * distanceFraction);
    }

    private int computeDistanceToEdge(final View sceneRoot,
                                      int viewX, int viewY, int epicenterX, int epicenterY,
                                      int left, int top, int right, int bottom) {
        // START and END are resolved to LEFT or RIGHT from the layout direction
        int directedGravity = gravity;
        if (gravity == Gravity.START) {
            directedGravity = ViewCompat.getLayoutDirection(sceneRoot) == View.LAYOUT_DIRECTION_RTL
                    ? Gravity.RIGHT : Gravity.LEFT;
        } else if (gravity == Gravity.END) {
            directedGravity = ViewCompat.getLayoutDirection(sceneRoot) == View.LAYOUT_DIRECTION_RTL
                    ? Gravity.LEFT : Gravity.RIGHT;
        }
        switch (directedGravity) {
            // Distance runs from the edge opposite the gravity to the view, plus the cross-axis
            // offset from the epicenter; for LEFT the right edge is the reference.
            case Gravity.LEFT:
                return right - viewX + Math.abs(epicenterY - viewY);
            case Gravity.RIGHT:
                return viewX - left + Math.abs(epicenterY - viewY);
            case Gravity.TOP:
                return bottom - viewY + Math.abs(epicenterX - viewX);
            case Gravity.BOTTOM:
                return viewY - top + Math.abs(epicenterX - viewX);
            default:
                return 0;
        }
    }

    private int getSceneDimension(ViewGroup sceneRoot) {
        // Uses the raw gravity, so START and END select the width just as LEFT and RIGHT do;
        // direction does not matter for the size.
        switch (gravity) {
            case Gravity.LEFT:
            case Gravity.RIGHT:
            case Gravity.START:
            case Gravity.END:
                return sceneRoot.getWidth();
            default:
                return sceneRoot.getHeight();
        }
    }
}
