package cn.zalmevex.chat.recovery

import android.view.View
import android.widget.LinearLayout
import com.tamsiree.rxui.view.dialog.wheel.ItemsRange
import com.tamsiree.rxui.view.dialog.wheel.WheelView
import java.util.LinkedList

class WheelRecycler(val wheelView: WheelView) {
    /**
     * View items 未填充项的回收
     */
    var emptyItems: MutableList<View?>? = null

    /**
     * View items 已填充项的回收
     */
    var itemViews: MutableList<View?>? = null

    /**
     * 回收超出显示范围的items，并从布局中移除
     *
     * @param layout 被回收items已经描绘到的布局
     * @param firstItem 当前第一个item的索引
     * @param range 当前显示的items
     * @return 回收后第一个item的索引
     */
    fun trimOutOfRange(layout: LinearLayout, firstItem: Int, range: ItemsRange): Int {
        var first = firstItem
        var x = firstItem
        var i = 0
        // i only moves past kept children, since removing a child shifts the next one into slot i;
        // x moves for every child.
        while (i < layout.childCount) {
            if (!range.contains(x)) {
                recycleView(layout.getChildAt(i), x)
                layout.removeViewAt(i)
                // Only removals at the front move the first index, e.g. first 3 with range
                // starting at 5 returns 5.
                if (i == 0) { // first item
                    first++
                }
            } else {
                i++ // go to next item
            }
            x++
        }
        return first
    }

    /**
     * 获取itemView，
     */
    fun getItemView(): View? {
        return pollView(itemViews)
    }

    /**
     * 获取emptyItem
     */
    fun getEmptyItem(): View? {
        return pollView(emptyItems)
    }

    /**
     * 缓存清理，清除未填充项和已填充项
     */
    fun clearCache() {
        if (itemViews != null) {
            itemViews!!.clear()
        }
        if (emptyItems != null) {
            emptyItems!!.clear()
        }
    }

    /**
     * 添加view到给定的集合，放到末尾
     * @param view 待添加的view
     * @param list 用于存储view的集合
     * @return 返回已添加了view的集合
     */
    private fun addToList(view: View, list: MutableList<View?>?): MutableList<View?>? {
        // Lists are created on first use, so callers must store the returned list.
        @Suppress("NAME_SHADOWING") var list = list
        if (list == null) {
            list = LinkedList()
        }
        list.add(view)
        return list
    }

    /**
     * Recycles view by putting it to cache
     *
     * @param view view to recycle
     * @param index index of item
     */
    private fun recycleView(view: View?, index: Int) {
        // Throws if the wheel has no adapter.
        val count: Int = wheelView.viewAdapter?.itemsCount()!!

        // Out-of-range indexes on a non-cyclic wheel are blank padding and go to the empty cache.
        if ((index < 0 || index >= count) && !wheelView.isCyclic) {
            // empty item
            emptyItems = addToList(view!!, emptyItems)
        } else {
            var ind = index
            while (ind < 0) {
                ind = count + ind
            }
            ind %= count
            itemViews = addToList(view!!, itemViews)
        }
    }

    /**
     * 循环列表第一项出队列
     */
    private fun pollView(list: MutableList<View?>?): View? {
        // Takes the oldest cached view; null when the list is null or empty.
        return if (!list.isNullOrEmpty()) {
            val view = list[0]
            list.removeAt(0)
            view
        } else {
            null
        }
    }
}
