/*
 * Extends the QMUI continuous nested-scroll interface with queries for the scroll offset at an
 * item index, the current scroll position, and the scroll range.
 */
package cn.zalmevex.chat.recovery;

import com.qmuiteam.qmui.nestedScroll.IQMUIContinuousNestedScrollCommon;

public interface ScrollStateProvider extends IQMUIContinuousNestedScrollCommon{
    int getScrollOffsetAt(int itemIndex);
    int getCurrentScroll();
    int getScrollOffsetRange();
}
