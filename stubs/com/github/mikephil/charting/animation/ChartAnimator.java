// Stand-in for MPAndroidChart (not served): how far a chart's appear animation has got, 0 to 1,
// along x and y; the stand-in charts do not animate, so the phases stay at 1.
package com.github.mikephil.charting.animation;

public class ChartAnimator {
    protected float phaseX = 1f;
    protected float phaseY = 1f;

    public float getPhaseX() {
        return phaseX;
    }

    public float getPhaseY() {
        return phaseY;
    }
}
