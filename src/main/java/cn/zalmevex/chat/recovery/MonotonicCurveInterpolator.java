/*
 * Builds a piecewise cubic Hermite curve through sampled points and evaluates its position and
 * slope at any time. The constructor takes ascending knot times and one row of values per knot,
 * derives a tangent for each knot and channel, then scales down oversized tangents; every query
 * reads the three resulting arrays. Queries clamp x to the first or last knot, find the segment
 * that contains x, normalize x to 0..1 within it, and call interpolate for position or diff for
 * slope.
 */
package cn.zalmevex.chat.recovery;

public class MonotonicCurveInterpolator extends Interpolator2 {
    public static final String NAME = "MonotonicCurveFit";
    /**
     * Knot times, expected in ascending order; stored as passed in, not copied.
     */
    public double[] mTime;
    /**
     * mValues[i][j] is channel j at knot i; each row must be at least as wide as values[0].
     */
    public double[][] mValues;
    /**
     * Same shape as mValues: the slope of channel j at knot i, per time unit.
     */
    public double[][] mTangents;

    public MonotonicCurveInterpolator(double[] time, double[][] values) {
        // Needs at least two knots: with one, slope has no rows and slope[n_tensions - 2] throws.
        int n_tensions = time.length;
        int n_slopes = values[0].length;
        double[][] slope = new double[n_tensions - 1][n_slopes];
        double[][] tangents = new double[n_tensions][n_slopes];
        for (int j = 0; j < n_slopes; j++) {
            for (int i = 0; i < n_tensions - 1; i++) {
                // Equal neighbouring times make h zero, and the slope becomes infinite or NaN.
                double h = time[i + 1] - time[i];
                slope[i][j] = (values[i + 1][j] - values[i][j]) / h;
                // The first knot takes the secant of its segment, interior knots the mean of the
                // two secants meeting there, and the last knot (set after the loop) the secant of
                // the last segment; for example, secants 2 and 4 give an interior tangent of 3.
                if (i == 0) {
                    tangents[i][j] = slope[i][j];
                } else {
                    tangents[i][j] = (slope[i - 1][j] + slope[i][j]) * 0.5;
                }
            }
            tangents[n_tensions - 1][j] = slope[n_tensions - 2][j];
        }
        for (int i = 0; i < n_tensions - 1; i++) {
            for (int j = 0; j < n_slopes; j++) {
                // A flat segment forces both end tangents to zero, so the curve stays constant
                // across it.
                if (slope[i][j] == 0) {
                    tangents[i][j] = 0;
                    tangents[i + 1][j] = 0;
                } else {
                    // a and b are the end tangents relative to the secant; when hypot(a, b)
                    // exceeds 9, both are scaled by 3/s down to length 3. For example, a = 6 and b
                    // = 8 give s = 10 and t = 0.3, so the tangents become 1.8 and 2.4 times the
                    // secant. Because the loop runs forward, tangents[i + 1] can be changed again
                    // while segment i + 1 is processed.
                    double a = tangents[i][j] / slope[i][j];
                    double b = tangents[i + 1][j] / slope[i][j];
                    double s = Math.hypot(a, b);
                    if (s > 9d) {
                        double t = 3.0 / s;
                        tangents[i][j] = t * a * slope[i][j];
                        tangents[i + 1][j] = t * b * slope[i][j];
                    }
                }
            }
        }
        mTime = time;
        mValues = values;
        mTangents = tangents;
    }

    // Cubic Hermite value at normalized position x within a segment of length h.
    public static double interpolate(double h, double x, double y1, double y2,
                                     double td1, double td2) {
        // At x = 0 the terms reduce to y1 and at x = 1 to y2, so adjacent segments meet at the
        // knot values; td1 and td2 are per time unit, so they are multiplied by h.
        double x2 = x * x;
        double x3 = x2 * x;
        double x2Times3 = 3.0 * x2;
        double hTd2 = h * td2;
        double hTd1 = h * td1;
        return -2.0 * x3 * y2 + x2Times3 * y2 + x3 * 2.0 * y1 - x2Times3 * y1 + y1 + hTd2 * x3 + x3 * hTd1
                - hTd2 * x2 - h * 2.0 * td1 * x2 + hTd1 * x;
    }

    // Derivative of the cubic Hermite curve with respect to the normalized position x.
    public static double diff(double h, double x, double y1, double y2,
                              double td1, double td2) {
        // At x = 0 this gives h*td1 and at x = 1 it gives h*td2, so dividing by h, as both
        // getSlope methods do, returns the knot tangent itself.
        double x2 = x * x;
        double x6 = x * 6.0;
        double h3 = 3.0 * h;
        return -6.0 * x2 * y2 + x6 * y2 + 6.0 * x2 * y1 - x6 * y1 + h3 * td2 * x2 + h3 * td1 * x2
                - 2.0 * h * td2 * x - 4.0 * h * td1 * x + h * td1;
    }

    @Override
    public void getSlope(double x, double[] vec) {
        int n_tension = mTime.length;
        int n_slopes = mValues[0].length;
        // x outside the range is clamped, so slopes there are the end-knot slopes rather than
        // zero.
        if (x <= mTime[0]) {
            x = mTime[0];
        } else if (x >= mTime[n_tension - 1]) {
            x = mTime[n_tension - 1];
        }
        for (int i = 0; i < n_tension - 1; i++) {
            // At an interior knot, <= picks the earlier segment; both segments agree there because
            // each ends on that knot's tangent.
            if (x <= mTime[i + 1]) {
                double h = mTime[i + 1] - mTime[i];
                x = (x - mTime[i]) / h;
                for (int j = 0; j < n_slopes; j++) {
                    // diff measures change per normalized unit, so dividing by h turns it into
                    // change per time unit.
                    vec[j] = diff(h, x, mValues[i][j], mValues[i + 1][j],
                            mTangents[i][j], mTangents[i + 1][j]) / h;
                }
                return;
            }
        }
    }

    @Override
    public double getSlope(double x, int v1) {
        int n_tension = mTime.length;
        // Uses < where the array form uses <=; at exactly mTime[0] both reach the first segment
        // anyway.
        if (x < mTime[0]) {
            x = mTime[0];
        } else if (x >= mTime[n_tension - 1]) {
            x = mTime[n_tension - 1];
        }

        for (int i = 0; i < n_tension - 1; i++) {
            if (x <= mTime[i + 1]) {
                double h = mTime[i + 1] - mTime[i];
                x = (x - mTime[i]) / h;
                double y1 = mValues[i][v1];
                double y2 = mValues[i + 1][v1];
                double td1 = mTangents[i][v1];
                double td2 = mTangents[i + 1][v1];
                return diff(h, x, y1, y2, td1, td2) / h;
            }
        }
        // With ascending times, only a NaN x gets here, because every comparison with NaN is
        // false.
        return 0;
    }

    @Override
    public void getPos(double x, double[] vec) {
        int n_tension = mTime.length;
        int n_slopes = mValues[0].length;
        // Outside the range the end-knot values are copied, so the curve is held flat beyond both
        // ends.
        if (x <= mTime[0]) {
            for (int i = 0; i < n_slopes; i++) {
                vec[i] = mValues[0][i];
            }
            return;
        }
        if (x >= mTime[n_tension - 1]) {
            for (int i = 0; i < n_slopes; i++) {
                vec[i] = mValues[n_tension - 1][i];
            }
            return;
        }

        for (int i = 0; i < n_tension - 1; i++) {
            // At an exact knot the values are copied, and the strict test below then interpolates
            // at normalized 0, which yields the same values. x equal to the last time has already
            // returned above, so < is enough.
            if (x == mTime[i]) {
                for (int j = 0; j < n_slopes; j++) {
                    vec[j] = mValues[i][j];
                }
            }
            if (x < mTime[i + 1]) {
                double h = mTime[i + 1] - mTime[i];
                x = (x - mTime[i]) / h;
                for (int j = 0; j < n_slopes; j++) {
                    vec[j] = interpolate(h, x, mValues[i][j], mValues[i + 1][j],
                            mTangents[i][j], mTangents[i + 1][j]);
                }
                return;
            }
        }
    }

    @Override
    public void getPos(double x, float[] vec) {
        int n_tension = mTime.length;
        int n_slopes = mValues[0].length;
        if (x <= mTime[0]) {
            for (int i = 0; i < n_slopes; i++) {
                vec[i] = (float) mValues[0][i];
            }
            return;
        }
        if (x >= mTime[n_tension - 1]) {
            for (int i = 0; i < n_slopes; i++) {
                vec[i] = (float) mValues[n_tension - 1][i];
            }
            return;
        }

        for (int i = 0; i < n_tension - 1; i++) {
            if (x == mTime[i]) {
                for (int j = 0; j < n_slopes; j++) {
                    vec[j] = (float) mValues[i][j];
                }
            }
            if (x < mTime[i + 1]) {
                double h = mTime[i + 1] - mTime[i];
                x = (x - mTime[i]) / h;
                for (int j = 0; j < n_slopes; j++) {
                    // Identical to the double[] overload, except that each value is narrowed to
                    // float.
                    vec[j] = (float) interpolate(h, x, mValues[i][j],
                            mValues[i + 1][j], mTangents[i][j], mTangents[i + 1][j]);
                }
                return;
            }
        }
    }

    @Override
    public double getPos(double x, int v1) {
        int n_tension = mTime.length;
        if (x <= mTime[0]) {
            return mValues[0][v1];
        }
        if (x >= mTime[n_tension - 1]) {
            return mValues[n_tension - 1][v1];
        }

        for (int i = 0; i < n_tension - 1; i++) {
            // Returns the knot value directly instead of interpolating at normalized 0.
            if (x == mTime[i]) {
                return mValues[i][v1];
            }
            if (x < mTime[i + 1]) {
                double h = mTime[i + 1] - mTime[i];
                x = (x - mTime[i]) / h;
                double y1 = mValues[i][v1];
                double y2 = mValues[i + 1][v1];
                double td1 = mTangents[i][v1];
                double td2 = mTangents[i + 1][v1];
                return interpolate(h, x, y1, y2, td1, td2);
            }
        }
        // With ascending times, only a NaN x reaches this point; the clamps and the search cover
        // every other value.
        return 0;
    }

    @Override
    public double[] getTimePoints() {
        // Returns the stored array itself, so any change the caller makes alters the curve.
        return mTime;
    }
}
