/*
 * A Gallery with the same depth offset as the plain cover-flow view, different fade bands, a
 * drawing order that puts the selected child on top, and its own tap handling. Each touch event
 * goes to a GestureDetector first. A single tap in the middle third of the screen reports item 0.
 * A tap to the right of that band moves the gallery forward through onFling and a right-arrow key
 * press, then reports item 1. The callback is optional and is set with setgallery_item_click.
 */
package cn.misatix.data.chatrecoverlib.view;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;

public class MainCoverFlow extends Gallery {
   public Camera mCamera = new Camera();
    public int mMaxRotationAngle = 50;
    public int mMaxZoom = -140;
    public int mCoveflowCenter;
    public boolean mAlphaMode = true;   //设置是否透明的标识
    public boolean mCircleMode = false;

    /**
     * Tap callback. While it is null, right-side taps still move the gallery but nothing is
     * reported.
     */
    public gallery_item_click item_click = null;

    public MainCoverFlow(Context context) {
        super(context);
        this.setStaticTransformationsEnabled(true);
    }


    public MainCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setStaticTransformationsEnabled(true);
    }

    public MainCoverFlow(Context context, AttributeSet attrs, int defStyle) {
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
            // Same scaling as the plain cover flow: the signed offset divided by the child width,
            // times mMaxRotationAngle.
            rotationAngle = (int) (((float) (mCoveflowCenter - childCenter) / childWidth) * mMaxRotationAngle);
            int tralsitionAngle = (int) (Math.floor(mCoveflowCenter - childCenter)
                    / (childWidth == 0 ? 1 : childWidth));
            transformImageBitmap(child, t, rotationAngle, tralsitionAngle);
        }
        return true;
    }

    private void transformImageBitmap(View child, Transformation t, int rotationAngle, int i) {
        mCamera.save();

        final Matrix imageMatrix = t.getMatrix();
        final int rotation = Math.abs(rotationAngle);

        // Both branches push the camera by mMaxZoom + 2*|angle|, so only the magnitude affects
        // depth.
        if (rotationAngle < 0) {
            mCamera.translate(0.0f, 0.0f, mMaxZoom + rotation * 2);
        } else {
            mCamera.translate(0.0f, 0.0f, mMaxZoom + rotation * 2);
        }

        if(mCircleMode) {
            mCamera.translate(0.0f, 0.0f, 100f);
        }

        if (mAlphaMode) {
            // The bands use the signed angle. Strictly between 40 and 60 on either side the alpha
            // is fixed at 150; otherwise, within ±70 it is 255-|angle|; beyond that the child is
            // invisible. Examples: 30 gives 225, 50 gives 150, 65 gives 190 and 80 gives 0. Every
            // child must be an ImageView while alpha mode is on.
            if (rotationAngle > -60 && rotationAngle < -40 || rotationAngle > 40 && rotationAngle < 60) {
                ((ImageView) child).setAlpha(150);
            } else if(rotationAngle <= 70 && rotationAngle >= -70 ) {
                ((ImageView) child).setAlpha(255 - rotation * 1);
            } else {
                ((ImageView) child).setAlpha(0);
            }

        }


        mCamera.getMatrix(imageMatrix);
        // Applies the camera transform about the point (60, 100) rather than the child's top-left
        // corner.
        imageMatrix.preTranslate(-60.0f, -100.0f);
        imageMatrix.postTranslate(60.0f, 100.0f);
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

        // Index of the selected child among the visible children. It is negative when the
        // selection lies before the first visible position, and in that case plain index order is
        // used.
        int mPosition = this.getSelectedItemPosition() - this.getFirstVisiblePosition();
        //1.当前选中的小于0，直接返回
        if (mPosition < 0) {
            return i;
        } else {
            // Children from the selected index onward are drawn in reverse, and the selected child
            // takes the last slot so it is drawn on top. For childCount 5 and mPosition 2, slots 0
            // to 4 return 0,1,4,3,2. Each index appears exactly once while mPosition is below
            // childCount.
            if (i == childCount - 1) {
                //2.这个是 最后一个需要刷新的
                return mPosition;
            }
            if (i >= mPosition) {
                //3.这里就是返回数值大的进行刷新了。
                return childCount - 1 - (i - mPosition);
            }
        }
        return i;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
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

    /**
     * onSingleTapUp is the only callback that can consume an event. The others return false or do
     * nothing, so scrolls and flings reach the Gallery through the normal dispatch.
     */
    public GestureDetector mGestureDetector = new GestureDetector(new GestureDetector.OnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {

            // The bands are built from the screen width, while e.getX() is relative to this view.
            // With a width of 1080 the centre is 540, item_w is 360 and the middle band is 360 to
            // 720, exclusive at both ends.
            int main_screen_x = ScreenUtils.getScreenWidth() / 2;
            int main_screen_y = ScreenUtils.getScreenHeight() / 2;

            int item_w = ScreenUtils.getScreenWidth()/3;
            int item_h = ScreenUtils.getScreenHeight() * 260 / 960;
            if (main_screen_x - item_w / 2 < e.getX() && main_screen_x + item_w / 2 > e.getX()) {

                if (item_click != null) {
                    item_click.onItem_cilck(0);
                }
                return true;

            } else if (main_screen_x + item_w / 2 < e.getX()) {

                // For taps right of the band, the gallery's own onFling is called with two
                // synthetic down events and small velocities. A right-arrow key press is then sent
                // to Gallery.onKeyDown to step to the next item.
                MotionEvent e1 = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                        512, 215, 0);

                MotionEvent e2 = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                        212, 215, 0);

                MainCoverFlow.this.onFling(e2,e1, 10, 200);
                onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
                if (e.getX() > main_screen_x) {
                    if (item_click != null) {
                        item_click.onItem_cilck(1);
                    }
                }
                return true;
            }
            // Taps left of the middle band, or exactly on a band edge, return false, so the
            // Gallery handles the event normally.
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {


            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onFling(MotionEvent downEvent, MotionEvent currentEvent, float velocityX, float velocityY) {

            return false;
        }
    });

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The || short-circuits: when the detector consumes a tap, the Gallery never receives that
        // event; otherwise the event is dispatched normally.
        return mGestureDetector.onTouchEvent(ev)||super.dispatchTouchEvent(ev);
    }

    public void setgallery_item_click(gallery_item_click gallery_item_click){
        this.item_click=gallery_item_click;
    }

    /**
     * The callback receives 0 for a tap in the middle band and 1 for a tap to its right.
     */
    public interface gallery_item_click{
        public void onItem_cilck(int item_cilck);
    }

}
