package cn.zalmevex.chat.recovery;

import android.view.animation.Interpolator;

/**
 * An easing curve: a cubic Bezier from (0,0) to (1,1) through the control points (x1,y1) and
 * (x2,y2) given to setControlPoints, as in CSS cubic-bezier().
 */
public class ColorBase implements Interpolator {
    public double x1;
    public double y1;
    public double x2;
    public double y2;

    public void setControlPoints(double x1, double y1, double x2, double y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    @Override
    public float getInterpolation(float input) {
        // x(t) rises from 0 to 1, so bisection finds the t whose x is the input.
        double lo = 0, hi = 1, t = input;
        for (int i = 0; i < 30; i++) {
            t = (lo + hi) / 2;
            if (bezier(t, x1, x2) < input) {
                lo = t;
            } else {
                hi = t;
            }
        }
        return (float) bezier(t, y1, y2);
    }

    public static double bezier(double t, double p1, double p2) {
        double u = 1 - t;
        return 3 * u * u * t * p1 + 3 * u * t * t * p2 + t * t * t;
    }
}
