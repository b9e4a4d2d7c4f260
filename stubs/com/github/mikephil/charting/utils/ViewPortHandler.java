// Stand-in for MPAndroidChart (not served): the chart's drawing area (the content rectangle inside
// the chart's offsets), handed to renderers.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    protected final RectF contentRect = new RectF();

    public float contentLeft() {
        return contentRect.left;
    }

    public float contentTop() {
        return contentRect.top;
    }

    public float contentRight() {
        return contentRect.right;
    }

    public float contentBottom() {
        return contentRect.bottom;
    }
}
