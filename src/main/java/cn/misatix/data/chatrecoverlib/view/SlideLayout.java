package cn.misatix.data.chatrecoverlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A row whose second child is a menu lying on the right, hidden until the row is swiped left.
 */
public class SlideLayout extends FrameLayout {
    private OnStateChangeListener listener;
    private float downX;
    private boolean isOpen;

    public SlideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() > 1) {
            View menu = getChildAt(1);
            menu.layout(getWidth(), 0, getWidth() + menu.getMeasuredWidth(), menu.getMeasuredHeight());
        }
    }

    private int menuWidth() {
        return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
    }

    public void setOpen(boolean open, boolean smooth) {
        scrollTo(open ? menuWidth() : 0, 0);
        if (isOpen != open) {
            isOpen = open;
            if (listener != null) {
                listener.onStateChanged(this, open);
            }
        }
    }

    public void close() {
        setOpen(false, true);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            if (listener != null && listener.onInterceptTouchEvent(this)) {
                return true;
            }
        }
        return ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > 10;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dx = downX - ev.getX() + (isOpen ? menuWidth() : 0);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                scrollTo((int) Math.max(0, Math.min(menuWidth(), dx)), 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setOpen(dx > menuWidth() / 2f, true);
                return true;
            default:
                return true;
        }
    }

    public interface OnStateChangeListener {
        void onStateChanged(SlideLayout view, boolean open);

        boolean onInterceptTouchEvent(SlideLayout view);
    }
}
