/*
 * Lottie content that writes its clip bounds, optionally inverted, into a caller's rectangle and
 * draws itself clipped under a matrix and alpha.
 */
package cn.zalmevex.chat.recovery;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import com.airbnb.lottie.animation.content.Content;

/**
 * 渲染剪切区
 */
public interface ClipRenderer extends Content {
    void computeClipBounds(RectF outBounds, Matrix M, boolean inverted);

    void drawClipped(Canvas c, Matrix M, int alpha);
}
