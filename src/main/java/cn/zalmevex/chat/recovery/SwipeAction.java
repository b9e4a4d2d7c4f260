package cn.zalmevex.chat.recovery;

import android.animation.TimeInterpolator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.DecelerateInterpolator;

/**
 * One action of a row's swipe menu: a text label on a coloured background. contentWidth and
 * contentHeight are the label's measured size; SwipeMenuHolder lays the item out from them and
 * draws the label with the canvas moved to the label's top-left corner.
 */
public class SwipeAction {
    public final String text;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float contentWidth;
    public final float contentHeight;
    public int minSize;
    public int padding;
    public int backgroundColor;
    public int contentColor;
    /** Pixels per millisecond the item moves when it animates. */
    public float animationSpeed = 2f;
    public TimeInterpolator interpolator = new DecelerateInterpolator();

    public SwipeAction(String text, float textSize) {
        this.text = text;
        paint.setTextSize(textSize);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        contentWidth = paint.measureText(text);
        contentHeight = metrics.descent - metrics.ascent;
    }

    public void draw(Canvas canvas) {
        canvas.drawText(text, 0, -paint.getFontMetrics().ascent, paint);
    }
}
