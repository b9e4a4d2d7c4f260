package cn.misatix.data.business.base.widget.stickyitemdecoration;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds the copy of the sticky header that StickyItemDecoration pins over the list. The header view
 * is the container's first child.
 */
public class StickyHeadContainer extends FrameLayout {

    private int lastStickyPosition = -1;

    public StickyHeadContainer(Context context) {
        super(context);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the header for stickyPosition.
     */
    public void updatePosition(int stickyPosition) {
        lastStickyPosition = stickyPosition;
        setVisibility(VISIBLE);
    }

    /**
     * Forgets the position shown, so the next update fills the header again.
     */
    public void reset() {
        lastStickyPosition = -1;
    }

    public int getChildHeight() {
        return getChildCount() > 0 ? getChildAt(0).getHeight() : 0;
    }
}
