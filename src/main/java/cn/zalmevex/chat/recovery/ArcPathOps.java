/*
 * Declares arc operations: build a result from bounds, angles and radius, append arcs, test
 * closure.
 */
package cn.zalmevex.chat.recovery;

import android.graphics.RectF;
import androidx.annotation.RequiresApi;

/**
 * Callers must run on Android API level 21 or later.
 */
@RequiresApi(21)
public interface ArcPathOps {
    FitResult createArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, float radius);

    void addArcTo(RectF oval, float angle, FitResult result);

    boolean isClosed(FitResult result);
}
