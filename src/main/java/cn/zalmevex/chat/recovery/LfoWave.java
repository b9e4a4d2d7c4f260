/*
 * Models a waveform whose phase advances at a variable rate. Points added with addPoint define a
 * piecewise-linear density over [0,1]. normalize rescales it and stores running areas in
 * cumulative, and integral turns a position into a phase in cycles. value maps the phase through
 * the chosen mode's shape, and derivative multiplies that shape's slope by density. normalize must
 * run after the last addPoint, because addPoint replaces cumulative with a zeroed array.
 */
package cn.zalmevex.chat.recovery;

import java.util.Arrays;

/**
 * 波函数类
 */
public class LfoWave {
    public static String typeName = "Oscillator";
    public static final int SIN_WAVE = 0;
    public static final int SQUARE_WAVE = 1;
    public static final int TRIANGLE_WAVE = 2;
    public static final int SAW_WAVE = 3;
    public static final int REVERSE_SAW_WAVE = 4;
    public static final int COS_WAVE = 5;
    public static final int BOUNCE = 6;
    /**
     * 各点处的累计面积
     */
    public double[] cumulative;
    public int mode;
    public float[] period = new float[0];
    public double[] positions = new double[0];
    /**
     * Converts a phase in cycles to radians for the sine and cosine modes.
     */
    public double Z = 2 * Math.PI;
    public boolean needNormalize = false;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public double derivative(double position) {
        switch (mode) {
            case SQUARE_WAVE: {
                return 0;
            }
            case TRIANGLE_WAVE: {
                // e lies in (3,4) during the first quarter cycle, where the triangle rises, so the
                // sign is +1 there and flips wherever the triangle turns.
                double e = (integral(position) * 4 + 3) % 4;
                double b = Math.signum(e - 2);
                return density(position) * 4 * b;
            }
            case SAW_WAVE: {
                return density(position) * 2;
            }
            case REVERSE_SAW_WAVE: {
                return -density(position) * 2;
            }
            case COS_WAVE: {
                return -Z * density(position) * Math.sin(Z * integral(position));
            }
            case BOUNCE: {
                // value is 1 - b², so its slope is -2b times db, and db is -4·signum(e) per cycle,
                // giving 8·b·signum(e)·density.
                double e = integral(position) * 4 % 4 - 2;
                double b = 1 - Math.abs(e);
                return density(position) * 8 * b * Math.signum(e);
            }
            default: {
                return Z * density(position) * Math.cos(Z * integral(position));
            }
        }
    }

    /**
     * 获取对应x轴下的下面积
     */
    public double integral(double position) {
        double result = 0;
        if (position < 0) {
            position = 0;
        } else if (position > 1) {
            position = 1;
        }
        // Between points p-1 and p the density is k·x + c, with c = period[p-1] -
        // positions[p-1]·k, and the area from positions[p-1] to x is added to cumulative[p-1].
        // Example: points (0,0) and (1,2) normalize to values 0 and 4, so integral(0.5) = 4·0.25/2
        // = 0.5.
        int p = Arrays.binarySearch(positions, position);
        if (p > 0) {
            result = cumulative[p];
        } else if (p == 0) {
            result = 0;
        } else {
            p = -(p + 1);
            double k = (period[p] - period[p - 1]) / (positions[p] - positions[p - 1]);

            result = cumulative[p - 1] + (period[p - 1] - positions[p - 1] * k) * (position - positions[p - 1])
                    + k * (position * position - positions[p - 1] * positions[p - 1]) / 2;
        }
        return result;
    }

    public double value(double position) {
        switch (mode) {
            case SQUARE_WAVE: {
                // Gives +1 for the first half of each cycle, -1 for the second, and 0 exactly at
                // the half.
                return Math.signum(0.5 - integral(position) % 1);
            }
            case TRIANGLE_WAVE: {
                // Phases 0, 0.25, 0.5 and 0.75 give 0, 1, 0 and -1.
                return 1 - Math.abs((integral(position) * 4 + 1) % 4 - 2);
            }
            case SAW_WAVE: {
                return (integral(position) * 2 + 1) % 2 - 1;
            }
            case REVERSE_SAW_WAVE: {
                return 1 - (integral(position) * 2 + 1) % 2;
            }
            case COS_WAVE: {
                return Math.cos(Z * integral(position));
            }
            case BOUNCE: {
                double b = (1 - Math.abs(integral(position) * 4 % 4 - 2));
                return 1 - b * b;
            }
            default: {
                return Math.sin(Z * integral(position));
            }
        }
    }

    @Override
    public String toString() {
        return "pos =" + Arrays.toString(positions) + " period=" + Arrays.toString(period);
    }

    public void addPoint(double position, float value) {
        // Each insert grows both arrays by one and shifts the tail right, keeping positions sorted
        // for binarySearch; a duplicate position is inserted just before the existing one.
        int last = period.length + 1;
        int index = Arrays.binarySearch(positions, position);
        index = index < 0 ? -(index + 1) : index;
        positions = Arrays.copyOf(positions, last);
        period = Arrays.copyOf(period, last);
        cumulative = new double[last];

        System.arraycopy(positions, index, positions, index + 1, last - index - 1);
        positions[index] = position;

        System.arraycopy(period, index, period, index + 1, last - index - 1);
        period[index] = value;
        needNormalize = false;
    }

    public void normalize() {
        double n = 0;

        // n is the plain sum of the point values, so after scaling the trapezoid area over all
        // points equals that sum rather than 1.
        for (int i = 0; i < period.length; i++) {
            n = n + (period[i]);
        }
        double totalIntegral = 0;
        for (int j = 1; j < period.length; j++) {
            double h = (period[j - 1] + period[j]) / 2;
            totalIntegral += h * (positions[j] - positions[j - 1]);
        }
        for (int i = 0; i < period.length; i++) {
            period[i] = (float) (period[i] * (n / totalIntegral));
        }
        cumulative[0] = 0;
        for (int j = 1; j < period.length; j++) {
            double h = (period[j - 1] + period[j]) / 2;
            double w = (positions[j] - positions[j - 1]);
            cumulative[j] = cumulative[j - 1] + h * w;
        }
        needNormalize = true;
    }

    public double density(double position) {
        double result = 0;
        // Unlike integral, the position is pulled strictly inside (0,1), and an exact hit on the
        // first point returns 0.
        if (position <= 0) {
            position = .00001;
        } else if (position >= 1) {
            position = .999999;
        }
        int p = Arrays.binarySearch(positions, position);
        if (p > 0) {
            result = period[p];
        } else if (p == 0) {
            result = 0;
        } else {
            p = -(p + 1);
            double k = (period[p] - period[p - 1]) / (positions[p] - positions[p - 1]);

            result = k * position + (period[p - 1] - positions[p - 1] * k);
        }
        return result;
    }
}
