/*
 * Captures an image view's display state (the current, image, widget and base rectangles, screen
 * center, scale, rotation, scale type, translation and a matrix) in one object. The constructor
 * copies rectangle and point values into fields it owns, while the matrix is kept as the caller's
 * object.
 */
package cn.zalmevex.chat.recovery;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.widget.ImageView;

// 信息保存类
public class PhotoViewInfo {
    /**
     * Rectangle and point fields are created here so the constructor can copy into them with set.
     */
    public RectF rect = new RectF();
    public ImageView.ScaleType scaleType;
    public float degrees;
    public float scale;
    public Matrix tempMatrix;
    public float translateX;
    public float translateY;
    public RectF baseRect = new RectF();
    public PointF screenCenter = new PointF();
    public RectF imageRect = new RectF();
    public RectF widgetRect = new RectF();

    public PhotoViewInfo(RectF mRect, RectF mImgRect, RectF mWidgetRect, RectF mBaseRect, PointF mScreenCenter,
                         float mScale, float mDegrees, ImageView.ScaleType mScaleType, float mTranlslateX, float mTranlslateY, Matrix mTempMatrix) {
        rect.set(mRect);
        imageRect.set(mImgRect);
        widgetRect.set(mWidgetRect);
        scale = mScale;
        scaleType = mScaleType;
        degrees = mDegrees;
        baseRect.set(mBaseRect);
        screenCenter.set(mScreenCenter);
        translateX = mTranlslateX;
        translateY = mTranlslateY;
        // Stored by reference, so later changes to the caller's matrix show up in this object.
        tempMatrix = mTempMatrix;
    }

    @Override
    public String toString() {
        // tempMatrix must be non-null here, since toString is called on it directly.
        return "MyPhotoViewInfo{" +
                "mRect=" + rect.toString() +
                ", mImgRect=" + imageRect.toString() +
                ", mWidgetRect=" + widgetRect.toString() +
                ", mBaseRect=" + baseRect.toString() +
                ", mScreenCenter=" + screenCenter +
                ", mScale=" + scale +
                ", mDegrees=" + degrees +
                ", mScaleType=" + scaleType +
                ", mTranlslateX=" + translateX +
                ", mTranlslateY=" + translateY +
                ", mTempMatrix=" + tempMatrix.toString() +
                '}';
    }
}
