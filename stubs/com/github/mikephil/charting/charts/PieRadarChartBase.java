// Stand-in for MPAndroidChart (not served): base of the round charts, centred in the view.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.ChartData;

public abstract class PieRadarChartBase<T> extends Chart<T> {
    protected final ChartAnimator animator = new ChartAnimator();
    protected ChartData<?> data;

    public PieRadarChartBase(Context context) {
        super(context);
    }

    public PieRadarChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChartData<?> getData() {
        return data;
    }

    public ChartAnimator getAnimator() {
        return animator;
    }

    /** Half the smaller side of the view. */
    public float getRadius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    /** Distance of a point from the centre of the view. */
    public float distanceToCenter(float x, float y) {
        return (float) Math.hypot(x - getWidth() / 2f, y - getHeight() / 2f);
    }

    /** Angle of a point around the centre, in degrees clockwise from the 3 o'clock direction, 0 to 360. */
    public float getAngleForPoint(float x, float y) {
        double angle = Math.toDegrees(Math.atan2(y - getHeight() / 2f, x - getWidth() / 2f));
        return (float) (angle < 0 ? angle + 360 : angle);
    }

    /** Index of the data entry drawn at the given angle, or -1 where there is none. */
    public abstract int getIndexForAngle(float angle);
}
