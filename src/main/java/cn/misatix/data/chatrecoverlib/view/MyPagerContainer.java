/*
 * A FrameLayout around a ViewPager, which must be its first child. Clipping is disabled so that
 * neighbouring pages can show outside the pager, and the container registers as the pager's
 * page-change listener. Scrolling forces the container to redraw. Selecting a page can raise that
 * page and lower nearby ones, and the position is then forwarded to PageSelectListener. Short taps
 * on the container step one page left or right, or report the page closest to the centre. Every
 * touch event is then handed to the pager.
 */
package cn.misatix.data.chatrecoverlib.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.zalmevex.chat.recovery.DensityUtils;
import cn.zalmevex.chat.recovery.OnPageItemClickListener;
import androidx.core.view.ViewCompat;

public class MyPagerContainer extends FrameLayout implements ViewPager.OnPageChangeListener {

    public ViewPager mPager;
    public boolean mNeedsRedraw = false;
    public PageSelectListener pageSelectListener;
    public boolean isOverlapEnabled = false;
    public Point mCenter = new Point();

    public void setOverlapEnabled(boolean overlapEnabled) {
        isOverlapEnabled = overlapEnabled;
    }

    public ViewPager getViewPager() {
        return mPager;
    }


    public MyPagerContainer(Context context) {
        super(context);
        init();
    }

    public MyPagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyPagerContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        //Disable clipping of children
        setClipChildren(false);

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onFinishInflate() {
        //The ViewPager is done inflating, assign to mPager
        try {
            // A missing first child (null, then a NullPointerException) or one of another type (a
            // ClassCastException) is caught and rethrown as the IllegalStateException below.
            mPager = (ViewPager) getChildAt(0);
            mPager.addOnPageChangeListener(this);
        } catch (Exception e) {
            throw new IllegalStateException("The root child of PagerContainer must be a ViewPager");
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // True while the pager is dragging or settling, and false once it is idle.
        mNeedsRedraw = (state != ViewPager.SCROLL_STATE_IDLE);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //Force the container to redraw on scrolling.
        if (mNeedsRedraw) {
            // Invalidates the container, not just the pager, so that pages drawn outside the
            // pager's bounds are repainted while they move.
            invalidate();
        }
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // mCenter is written only here.
        mCenter.x = w / 2;
        mCenter.y = h / 2;
    }

    public long pressStartTime;
    public float startX, endX;
    public float range;
    public float middle;
    public boolean stayedWithinClickDistance;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // range is half the pager width and middle is the container centre, so the pager is
        // treated as centred. For a 1080-wide container with a 600-wide pager, taps right of 840
        // go forward, taps left of 240 go back, and taps between them report a click. A tap
        // exactly on 240 or 840 does nothing.
        range = mPager.getWidth() / 2;
        middle = getWidth() / 2;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                pressStartTime = System.currentTimeMillis();
                stayedWithinClickDistance = true;
                startX = ev.getX();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Moving more than 10 dp from the down position cancels the click for the rest of
                // the gesture.
                if (stayedWithinClickDistance && Math.abs(ev.getX() - startX) > DensityUtils.dpToPx(10, getContext())) {
                    stayedWithinClickDistance = false;
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                long pressDuration = System.currentTimeMillis() - pressStartTime;
                // A click needs a press of under one second that never strayed 10 dp. A second
                // check then uses a raw 10 pixels, which is stricter on dense screens: at density
                // 3, 10 dp is 30 px, so a 20 px drift passes the first check but fails this one.
                if (pressDuration < 1000 && stayedWithinClickDistance) {
                    // Click event has occurred
                    endX = ev.getX();
                    if (Math.abs(endX - startX) < 10) {
                        int currentItem = mPager.getCurrentItem();
                        if (endX > middle + range && currentItem < mPager.getAdapter().getCount()) {

                            mPager.setCurrentItem(currentItem + 1);

                        } else if (endX < middle - range && currentItem > 0) {

                            mPager.setCurrentItem(currentItem - 1);

                        } else if (endX < middle + range && endX > middle - range) {

                            if (pageItemClickListener != null) {
                                pageItemClickListener.onItemClick(findCentreChild(), currentItem);
                            }

                        }
                    }
                }
            }
        }
        // Every event, including one that triggered a step or a click, goes on to the pager, and
        // the pager's result decides whether the container keeps receiving the gesture.
        return mPager.dispatchTouchEvent(ev);
    }

    /**
     * Converts each pager child's centre into container coordinates (pager left, minus scroll,
     * plus child x, plus half its width) and picks the child closest to middle. On a tie the
     * earliest child wins, and null is returned when the pager has no children. middle must
     * already be set by onTouchEvent.
     */
    private View findCentreChild() {
        View best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < mPager.getChildCount(); i++) {
            View child = mPager.getChildAt(i);
            float centre = mPager.getLeft() - mPager.getScrollX() + child.getX() + child.getWidth() / 2f;
            float distance = Math.abs(centre - middle);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = child;
            }
        }
        return best;
    }

    public void setPageSelectListener(PageSelectListener pageSelectListener) {
        this.pageSelectListener = pageSelectListener;
    }

    public interface PageSelectListener {
        void onPageSelected(int position);
    }

    public OnPageItemClickListener pageItemClickListener;

    public void setPageItemClickListener(OnPageItemClickListener pageItemClickListener) {
        this.pageItemClickListener = pageItemClickListener;
    }


    @Override
    public void onPageSelected(int position) {
        if (isOverlapEnabled) {
            // Covers position-2 (floored at 0) through position+1 and skips indexes at or past the
            // adapter count. Position 0 visits 0 and 1; position 5 visits 3 to 6. The selected
            // item gets elevation 8 px and the others 0.
            for (int i = position >= 2 ? position - 2 : 0; i < position + 2; i++) {
                if (i < mPager.getAdapter().getCount()) {
                    Object viewItem = mPager.getAdapter().instantiateItem(mPager, i);
                    if (viewItem instanceof Fragment) {
                        Fragment fragmentItem = (Fragment) viewItem;
                        if (i == position) {
                            ViewCompat.setElevation(fragmentItem.getView(), 8f);
                        } else {
                            ViewCompat.setElevation(fragmentItem.getView(), 0f);
                        }
                    } else if (viewItem instanceof ViewGroup) {
                        ViewGroup fragmentItem = (ViewGroup) viewItem;
                        if (i == position) {
                            ViewCompat.setElevation(fragmentItem, 8f);
                        } else {
                            ViewCompat.setElevation(fragmentItem, 0f);
                        }
                    } else {
                        View fragmentItem = (View) viewItem;
                        if (i == position) {
                            ViewCompat.setElevation(fragmentItem, 8f);
                        } else {
                            ViewCompat.setElevation(fragmentItem, 0f);
                        }
                    }
                }
            }
        }
        // The listener is notified whether or not overlap is enabled.
        if (pageSelectListener != null)
            pageSelectListener.onPageSelected(position);
    }

}
