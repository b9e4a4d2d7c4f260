/*
 * Gives each RecyclerView item vertical spacing. Every item gets itemSpacing above it, the first
 * item also gets firstItemOffset above, and the last item gets itemSpacing below, so the list ends
 * with the same gap used between items. Left and right insets stay zero.
 */
package cn.zalmevex.chat.recovery;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    // 元素之间的间距
    public final int itemSpacing;

    // 第一个元素的额外头部间距
    public final int firstItemOffset;

    /**
     * 初始化间距装饰器
     *
     * @param firstItemOffset 第一个元素前额外增加的头部偏移（单位：像素）
     * @param itemSpacing     所有元素之间的基础间距（单位：像素）
     */
    public SpacingItemDecoration(int firstItemOffset, int itemSpacing) {
        // Both values are pixels, and neither is validated. A negative value pulls items together
        // instead of separating them.
        this.firstItemOffset = firstItemOffset;
        this.itemSpacing = itemSpacing;
    }

    /**
     * 设置列表项的偏移量（由RecyclerView调用）
     *
     * @param outRect  输出参数，用于设置项的偏移矩形
     * @param view     当前项的视图
     * @param parent   父RecyclerView
     * @param state    RecyclerView的状态
     */
    @Override
    public void getItemOffsets(
            Rect outRect,
            View view,
            RecyclerView parent,
            RecyclerView.State state) {
        // 获取当前item的位置
        int position = parent.getChildAdapterPosition(view);

        // 判断是否是第一个item
        boolean isFirstItem = (position == 0);
        // 判断是否是最后一个item
        boolean isLastItem = (position == parent.getAdapter().getItemCount() - 1);

        // 计算左右边距，固定为0
        int leftMargin = 0;
        // Example with firstItemOffset 20, itemSpacing 8 and three items: tops are 28, 8, 8 and
        // bottoms are 0, 0, 8. The parent must have an adapter, because getAdapter() is
        // dereferenced. A view with no adapter position (-1) counts as neither first nor last,
        // unless the adapter is empty.
        int rightMargin = 0;

        // 计算顶部边距：根据是否是第一个item来设置
        int topOffset = isFirstItem ? firstItemOffset + itemSpacing : itemSpacing;

        // 计算底部边距：根据是否是最后一个item来设置
        int bottomOffset = isLastItem ? itemSpacing : 0;

        // 设置最终的偏移量矩形
        outRect.set(leftMargin, topOffset, rightMargin, bottomOffset);
    }
}
