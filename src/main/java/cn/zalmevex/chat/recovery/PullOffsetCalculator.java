/*
 * Computes the refresh view offset from only its default offset and the aimed overscroll; the
 * other arguments are ignored.
 */
package cn.zalmevex.chat.recovery;

import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

public class PullOffsetCalculator implements QMUIPullRefreshLayout.RefreshOffsetCalculator {
    @Override
    public int calculateRefreshOffset(int maxOverScrollPixels, int currentOverScrollY, int aimingOverScrollY, int refreshViewDefaultOffset, int refreshViewThresholdOffset, int refreshViewHeight) {
        // Example: default 40 and aiming 100 give -60; default 100 and aiming 40 give 30, halved
        // with truncation toward zero.
        if (refreshViewDefaultOffset < aimingOverScrollY) {
            return refreshViewDefaultOffset - aimingOverScrollY;
        }
        return (refreshViewDefaultOffset - aimingOverScrollY) / 2;
    }
}
