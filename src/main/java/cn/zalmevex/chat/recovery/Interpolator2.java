/*
 * Interpolators over sampled time points, each yielding a vector of component values or slopes at
 * a given time. Results are either written into a caller's array or read one component at a time.
 * The createInterpolator factory chooses the implementation from a type code and the number of
 * time points, while createIndexedInterpolator passes its arguments to IndexedInterpolator. The
 * constant variant ignores the time argument and reports zero slope.
 */
package cn.zalmevex.chat.recovery;

public abstract class Interpolator2 {
    public static final int TYPE_SPLINE = 0;
    public static final int TYPE_LINEAR = 1;
    public static final int TYPE_CONSTANT = 2;

    public static Interpolator2 createIndexedInterpolator(int[] iArr, double[] dArr, double[][] dArr2) {
        return new IndexedInterpolator(iArr, dArr, dArr2);
    }

    public static Interpolator2 createInterpolator(int i, double[] dArr, double[][] dArr2) {
        // A single time point always yields the constant variant, whatever type was asked for.
        if (dArr.length == 1) {
            i = TYPE_CONSTANT;
        }
        // Type 0 gives the monotonic curve and 2 gives the constant. Any other value, including 1,
        // gives the linear fit.
        return i != TYPE_SPLINE ? i != TYPE_CONSTANT ? new LinearCurveInterpolator(dArr, dArr2) : new ConstantInterpolator(dArr[0], dArr2[0]) : new MonotonicCurveInterpolator(dArr, dArr2);
    }

    public abstract void getSlope(double d, double[] dArr);

    public abstract void getPos(double d, double[] dArr);

    public abstract void getPos(double d, float[] fArr);

    public abstract double[] getTimePoints();

    public abstract double getSlope(double d, int i);

    public abstract double getPos(double d, int i);

    public static class ConstantInterpolator extends Interpolator2 {
        public double value;
        public double[] values;

        @Override
        public double getSlope(double d, int i) {
            return 0.0d;
        }

        /**
         * d is the sample's time point and dArr its component values. The array is kept by
         * reference, so later changes to it show in every result.
         */
        public ConstantInterpolator(double d, double[] dArr) {
            this.value = d;
            this.values = dArr;
        }

        @Override
        public void getPos(double d, double[] dArr) {
            double[] dArr2 = this.values;
            // Copies values.length entries, so dArr must be at least that long or arraycopy throws
            // IndexOutOfBoundsException.
            System.arraycopy(dArr2, 0, dArr, 0, dArr2.length);
        }

        @Override
        public void getSlope(double d, double[] dArr) {
            int i = 0;
            while (true) {
                if (i < this.values.length) {
                    dArr[i] = 0.0d;
                    i++;
                } else {
                    return;
                }
            }
        }

        @Override
        public void getPos(double d, float[] fArr) {
            int i = 0;
            while (true) {
                double[] dArr = this.values;
                if (i < dArr.length) {
                    // Each component is narrowed from double to float.
                    fArr[i] = (float) dArr[i];
                    i++;
                } else {
                    return;
                }
            }
        }

        @Override
        public double getPos(double d, int i) {
            return this.values[i];
        }

        @Override
        public double[] getTimePoints() {
            // The only time point is the single sample position given to the constructor.
            return new double[]{this.value};
        }
    }
}
