// Stand-in for MPAndroidChart (not served): base of the renderers that draw a chart's data: the
// chart's animator, its drawing area and the paint the data is drawn with.
package com.github.mikephil.charting.renderer;

import android.graphics.Paint;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class DataRenderer {
    protected ChartAnimator animator;
    protected ViewPortHandler viewPortHandler;
    protected Paint renderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DataRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        this.animator = animator;
        this.viewPortHandler = viewPortHandler;
    }
}
