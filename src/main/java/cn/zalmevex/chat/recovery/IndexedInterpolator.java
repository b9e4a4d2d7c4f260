package cn.zalmevex.chat.recovery;

import androidx.constraintlayout.motion.utils.CurveFit;

/**
 * Arc curve through the sample points; modes[i] picks how segment i starts (vertical, horizontal, flipped or straight), as MotionLayout's arc fit does.
 * The fit itself is the constraint library's (its class is not public); this maps its calls onto
 * Interpolator2's.
 */
public class IndexedInterpolator extends Interpolator2 {
    public final CurveFit fit;

    public IndexedInterpolator(int[] modes, double[] time, double[][] values) {
        this.fit = CurveFit.getArc(modes, time, values);
    }

    @Override
    public void getSlope(double d, double[] dArr) {
        this.fit.getSlope(d, dArr);
    }

    @Override
    public void getPos(double d, double[] dArr) {
        this.fit.getPos(d, dArr);
    }

    @Override
    public void getPos(double d, float[] fArr) {
        this.fit.getPos(d, fArr);
    }

    @Override
    public double[] getTimePoints() {
        return this.fit.getTimePoints();
    }

    @Override
    public double getSlope(double d, int i) {
        return this.fit.getSlope(d, i);
    }

    @Override
    public double getPos(double d, int i) {
        return this.fit.getPos(d, i);
    }
}
