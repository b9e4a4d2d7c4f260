/*
 * Maps an input from 0 to 1 onto a table of evenly spaced samples. It interpolates linearly
 * between neighbours and pins the ends to 0 and 1.
 */
package cn.zalmevex.chat.recovery;

import android.view.animation.Interpolator;

/**
 * An interpolator that interpolates linearly between the entries of a lookup table.
 */
public abstract class TableInterpolator implements Interpolator {
    public final float[] values;
    public final float    step;

    /**
     *
     * @param values    A lookup table
     */
    public TableInterpolator(float[] values) {
        this.values    = values;
        // Needs at least two entries; for example, five values give a step of 0.25.
        this.step      = 1f / (values.length - 1);
    }

    @Override
    public float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0f) {
            return 0f;
        }

        // The cap keeps position + 1 in range. Input 0.6 with five values gives position 2 and
        // weight 0.4, blending values[2] and values[3].
        int position = Math.min((int) (input * (values.length - 1)),
                values.length - 2);
        float quantized = position * step;
        float diff = input - quantized;
        float weight = diff / step;

        return values[position] + weight * (values[position + 1] - values[position]);
    }
}
