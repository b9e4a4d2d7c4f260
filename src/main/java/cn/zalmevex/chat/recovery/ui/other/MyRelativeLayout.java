/*
 * A RelativeLayout that, while intercept is true, takes over every touch falling outside one
 * recorded rectangle, so only the area of a chosen child passes touches down to the children. With
 * intercept false it defers to the normal RelativeLayout behaviour. setClickView records that
 * rectangle from the child's current position and size.
 */
package cn.zalmevex.chat.recovery.ui.other;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class MyRelativeLayout extends RelativeLayout {

    /**
     * Holds coordinates relative to this layout, because they come from the child's
     * getLeft/getTop. These match the coordinates of the MotionEvent seen here when the view is a
     * direct child.
     */
    public RectF clickRect;
    public boolean intercept = true;

    public MyRelativeLayout(Context context) {
        super(context);
    }

    public MyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While intercept is true, setClickView must be called before the first touch. clickRect
        // starts null and is read here on every intercept call.
        String log1 = "rectF:" + clickRect;
        String log2 = "ev.getX():" + ev.getX();
        String log3 = "ev.getY():" + ev.getY();
        String log4 = "rectF.contains(ev.getX(),ev.getY()):" + (clickRect != null && clickRect.contains(ev.getX(), ev.getY()));
        if (intercept) {
            // Returning true takes the gesture away from the children. Example: with the rect
            // (0,0,200,100), a touch at (250,50) is intercepted and one at (50,50) is passed on.
            return !clickRect.contains(ev.getX(), ev.getY());
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    /**
     * Call this after layout. Before layout, position and size are 0, the rect is empty,
     * contains() is false everywhere, and every touch is intercepted. The rect is a snapshot, so a
     * child that later moves needs another call.
     */
    public void setClickView(View clickView) {
        this.clickRect = computeViewRect(clickView);
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    public boolean getIntercept() {
        return this.intercept;
    }

    //返回点击的区域范围-------------------------------------------------------
    private RectF computeViewRect(View clickView) {
        int viewWidth = clickView.getWidth();
        int viewHeight = clickView.getHeight();
        RectF rectF = new RectF();
        rectF.left = clickView.getLeft();
        rectF.top = clickView.getTop();
        rectF.right = rectF.left + viewWidth;
        rectF.bottom = rectF.top + viewHeight;
        return rectF;
    }

}
