/*
 * A Gallery that gives each child a camera-based depth offset and optional fading, so items far
 * from the centre look pushed back. Every constructor enables static transformations, which makes
 * Gallery ask getChildStaticTransformation for a matrix for each child. onSizeChanged stores the
 * content centre that this calculation compares against. The single Camera field is saved and
 * restored around each use.
 */
package cn.misatix.data.chatrecoverlib.view;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;
import android.widget.ImageView;

public class CoverFlow extends Gallery {
   public Camera mCamera = new Camera();
    public int mMaxRotationAngle = 50;
    public int mMaxZoom = -140;
    /**
     * Horizontal centre of the padded content area in pixels. It is written only in onSizeChanged,
     * so it stays 0 until the first size change.
     */
    public int mCoveflowCenter;
    public boolean mAlphaMode = true;   //设置是否透明的标识
    public boolean mCircleMode = false;

    public CoverFlow(Context context) {
        super(context);
        this.setStaticTransformationsEnabled(true);
    }

    public CoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setStaticTransformationsEnabled(true);
    }

    public CoverFlow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setStaticTransformationsEnabled(true);
    }

    @Override
    public boolean getChildStaticTransformation(View child, Transformation t) {

        final int childCenter = getCenterOfView(child);
        final int childWidth = child.getWidth();
        int rotationAngle = 0;

        t.clear();
        t.setTransformationType(Transformation.TYPE_MATRIX);

        if (childCenter == mCoveflowCenter) {
            transformImageBitmap(child, t, 0, 0);
        } else {
            // The distance from the centre is scaled by the child width. A child one full width to
            // the right gets -mMaxRotationAngle; for example, centre 540, child centre 840 and
            // width 300 give (540-840)/300*50 = -50.
            rotationAngle = (int) (((float) (mCoveflowCenter - childCenter) / childWidth) * mMaxRotationAngle);
            int tralsitionAngle = (int) (Math.floor(mCoveflowCenter - childCenter)
                    / (childWidth == 0 ? 1 : childWidth));
            transformImageBitmap(child, t, rotationAngle, tralsitionAngle);
        }
        return true;
    }

    /**
     * Despite the name, no rotation is applied: only the absolute angle sets a z translation of
     * mMaxZoom + 2*|angle|, so the defaults give -140 at the centre and -40 at angle 50. Circle
     * mode adds 100 more. With alpha mode on, angles within ±50 get alpha 255-|angle| (30 gives
     * 225) and the rest get 150, and the child must then be an ImageView. The pre- and
     * post-translate pair applies the camera transform about the point (60, 100) instead of the
     * child's top-left corner.
     */
    private void transformImageBitmap(View child, Transformation t, int rotationAngle, int i) {
        mCamera.save();

        final Matrix imageMatrix = t.getMatrix();
        final int rotation = Math.abs(rotationAngle);

        if (rotationAngle < 0) {
            mCamera.translate(0.0f, 0.0f, mMaxZoom + rotation * 2);
        } else {
            mCamera.translate(0.0f, 0.0f, mMaxZoom + rotation * 2);
        }

        if(mCircleMode) {
            mCamera.translate(0.0f, 0.0f, 100f);
        }

        if (mAlphaMode) {
            if (rotationAngle <= 50 && rotationAngle >= -50) {
                ((ImageView) child).setAlpha(255 - rotation * 1);
            } else {
                ((ImageView) child).setAlpha(150);
            }
        }


        mCamera.getMatrix(imageMatrix);
        imageMatrix.preTranslate(-60.0f, -100.0f);
        imageMatrix.postTranslate(60.0f, 100.0f);
        // Restoring undoes this call's translations, so the next child starts from the same camera
        // state.
        mCamera.restore();
    }

    private int getCenterOfCoverflow() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / 2 + getPaddingLeft();
    }

    public static int getCenterOfView(View view) {
        return view.getLeft() + view.getWidth() / 2;
    }

    @Override
    public int getChildDrawingOrder(int childCount, int i) {
        getSelectedItemId();
        getSelectedItemPosition();
        if (i < childCount / 2)// 前半部分正常顺序，即由小到大
        {
            return i;
        }
        // 后半部分顺序颠倒，即由大到小
        return childCount / 2 + (childCount - i - 1);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Recomputed before the superclass runs so that the next transformation pass uses the new
        // width.
        mCoveflowCenter = getCenterOfCoverflow();
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public int getMaxRotationAngle() {
        return mMaxRotationAngle;
    }

    public void setMaxRotationAngle(int maxRotationAngle) {
        mMaxRotationAngle = maxRotationAngle;
    }

    public int getMaxZoom() {
        return mMaxZoom;
    }

    public void setMaxZoom(int maxZoom) {
        mMaxZoom = maxZoom;
    }

    public boolean getAlphaMode() {
        return mAlphaMode;
    }

    public void setAlphaMode(boolean isAlphaMode) {
        this.mAlphaMode = isAlphaMode;
    }

    public void setCircleMode(boolean isCircle) {
        this.mCircleMode = isCircle;
    }

    public boolean getCircleMode() {
        return mCircleMode;
    }

}
