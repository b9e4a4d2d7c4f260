/*
 * Captures a snapshot of an ImageView's drawing geometry: several rectangles, a centre point,
 * scale, rotation and scale type.
 */
package cn.zalmevex.chat.recovery;

import android.graphics.PointF;
import android.graphics.RectF;
import android.widget.ImageView;

/**
 * ImageView图片的状态信息
 */
public class ImageViewState {

    /**
     * Allocated here so the constructor can copy into instances this object owns.
     */
    public RectF drawRect = new RectF();
    public RectF startRect = new RectF();
    public RectF endRect = new RectF();
    public float scale;
    public ImageView.ScaleType scaleType;
    public float rotation;
    public RectF displayRect = new RectF();
    public PointF centerPoint = new PointF();

    /**
     * Copies coordinates via set instead of storing references, so later changes to the caller's
     * rectangles or point leave this snapshot unchanged.
     */
    public ImageViewState(RectF drawRect, RectF startRect, RectF endRect, RectF displayRect, PointF centerPoint,
            float scale, float rotation,
            ImageView.ScaleType scaleType) {
        this.drawRect.set(drawRect);
        this.startRect.set(startRect);
        this.endRect.set(endRect);
        this.scale = scale;
        this.scaleType = scaleType;
        this.rotation = rotation;
        this.displayRect.set(displayRect);
        this.centerPoint.set(centerPoint);
    }

}
