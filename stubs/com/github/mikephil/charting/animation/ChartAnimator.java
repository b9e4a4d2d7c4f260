// Stand-in for MPAndroidChart (not served): how far a chart's appear animation has got, 0 to 1;
// the stand-in charts do not animate, so the phase stays at 1.
package com.github.mikephil.charting.animation;

public class ChartAnimator {
    protected float phaseY = 1f;

    public float getPhaseY() {
        return phaseY;
    }
}
