/*
 * Chooses the smaller of two offsets: with totalDragDistance 200, startHeaderHeight 40 and
 * finalOffset 60, it gives min(160, 200 - (30 + 20)) = 150.
 */
package cn.zalmevex.chat.recovery;

import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

public class PullRefreshOffsetCalculator implements QMUIPullRefreshLayout.RefreshOffsetCalculator {
    @Override
    public int calculateRefreshOffset(int pullDistance, int startOffset, int startHeaderHeight, int totalDragDistance, int currentOffset, int finalOffset) {
        // 取两种后移距离中较小的一个
        int result = Math.min(totalDragDistance - startHeaderHeight,
                totalDragDistance - (finalOffset / 2 + startHeaderHeight / 2));
        return result;
    }
}
