/*
 * A pager tab title that scales its size as well as taking the colour transition from its parent
 * class. onEnter grows the title from minScale to full size as the page comes into view. onLeave
 * shrinks it back as the page leaves.
 */
package cn.misatix.data.business.base.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    public float minScale = 0.9f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {// 进入
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Interpolates linearly from minScale to 1. With minScale 0.9 and enterPercent 0.5: 0.9 +
        // 0.1 × 0.5 = 0.95.
        setScaleX(minScale + (1.0f - minScale) * enterPercent);
        setScaleY(minScale + (1.0f - minScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {// 离开
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Interpolates from 1 down to minScale. With leavePercent 0.5: 1 − 0.1 × 0.5 = 0.95, and 1
        // gives exactly minScale.
        setScaleX(1.0f + (minScale - 1.0f) * leavePercent);
        setScaleY(1.0f + (minScale - 1.0f) * leavePercent);
    }

    /**
     * Takes effect on the next onEnter or onLeave call; the current scale is not changed
     * immediately.
     */
    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    public float getMinScale() {
        return minScale;
    }
}
