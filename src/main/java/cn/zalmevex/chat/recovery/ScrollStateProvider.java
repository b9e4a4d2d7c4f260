package cn.zalmevex.chat.recovery;

/**
 * Adds scroll offset and range queries to the nested-scroll contract.
 */
public interface ScrollStateProvider extends NestedScrollCommon{
    int getScrollOffsetAt(int itemIndex);
    int getCurrentScroll();
    int getScrollOffsetRange();
}
