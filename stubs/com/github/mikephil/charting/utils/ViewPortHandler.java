// Stand-in for MPAndroidChart (not served): the chart's drawing area (the content rectangle inside
// the chart's offsets), handed to renderers, and the touch matrix that zooms and scrolls it.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

public class ViewPortHandler {
    protected final RectF contentRect = new RectF();
    protected final Matrix matrixTouch = new Matrix();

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

    public Matrix getMatrixTouch() {
        return matrixTouch;
    }

    /** The zoom along x of the touch matrix. */
    public float getScaleX() {
        return touchValue(Matrix.MSCALE_X);
    }

    /** The zoom along y of the touch matrix. */
    public float getScaleY() {
        return touchValue(Matrix.MSCALE_Y);
    }

    private float touchValue(int index) {
        float[] values = new float[9];
        matrixTouch.getValues(values);
        return values[index];
    }

    // The x checks allow one pixel beyond the edge.
    public boolean isInBoundsLeft(float x) {
        return contentRect.left <= x + 1;
    }

    public boolean isInBoundsRight(float x) {
        return contentRect.right >= x - 1;
    }

    public boolean isInBoundsY(float y) {
        return contentRect.top <= y && contentRect.bottom >= y;
    }

    /** Makes outputMatrix a zoom by scaleX and scaleY. */
    public void setZoom(float scaleX, float scaleY, Matrix outputMatrix) {
        outputMatrix.setScale(scaleX, scaleY);
    }

    /** Makes outputMatrix the touch matrix moved so the pixel pts[0], pts[1] lands on the content's top left. */
    public void translate(float[] pts, Matrix outputMatrix) {
        outputMatrix.set(matrixTouch);
        outputMatrix.postTranslate(-(pts[0] - contentRect.left), -(pts[1] - contentRect.top));
    }

    /** Takes newMatrix as the touch matrix; redraws the chart when invalidate is set. */
    public void refresh(Matrix newMatrix, View chart, boolean invalidate) {
        matrixTouch.set(newMatrix);
        if (invalidate) {
            chart.invalidate();
        }
    }
}
