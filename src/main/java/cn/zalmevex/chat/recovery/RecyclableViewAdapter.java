/*
 * Keeps a data list and a parallel list of child views inside one container. The data methods only
 * edit dataList; refreshViews then adds or removes views at the end until the counts match and
 * rebinds every item, so it must run after data changes before they show. Removed views go to a
 * pool of up to 12 that obtainView draws from before it calls createView.
 */
package cn.zalmevex.chat.recovery;

import androidx.core.util.Pools;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 为数据项创建并复用子 View 的轻量适配器。
 */
public abstract class RecyclableViewAdapter<T, V extends View> {

    public List<T> dataList = new ArrayList<>();
    public List<V> attachedViews = new ArrayList<>();
    public Pools.Pool<V> recycledPool;
    public ViewGroup container;

    public RecyclableViewAdapter(ViewGroup container) {
        this.container = container;
    }

    /**
     * 清空数据集
     */
    public void clearData() {
        dataList.clear();
        // Clearing data also detaches every view at once, without waiting for refreshViews.
        recycleViews(attachedViews.size());
    }

    /**
     * 获取数据项数量
     *
     * @return 元素数量
     */
    public int getItemCount() {
        if (dataList == null) return 0;
        return dataList.size();
    }

    /**
     * 新增数据
     *
     * @param data 数据
     */
    public RecyclableViewAdapter<T, V> addItem(T data) {
        dataList.add(data);
        return this;
    }

    /**
     * 替换指定坐标的数据
     *
     * @param index 索引
     * @param data  替换数据
     */
    public void replaceItem(int index, T data) throws IllegalAccessException {
        if (index >= dataList.size() || index < 0) {
            throw new IllegalAccessException("替换数据不存在");
        }

        // Only the data changes; the bound view shows the old item until refreshViews runs.
        dataList.set(index, data);
    }

    /**
     * 获取 dataList 指定坐标的数据项
     *
     * @param index index
     */
    public T getItem(int index) {
        if (dataList == null) {
            return null;
        }
        if (index < 0 || index >= dataList.size()) {
            return null;
        }

        return dataList.get(index);
    }

    /**
     * 获取 attachedViews
     */
    public List<V> getAttachedViews() {
        return attachedViews;
    }

    /**
     * 刷新数据
     */
    public void refreshViews() {
        int dataSize = dataList.size();
        int viewSize = attachedViews.size();

        // Example: 5 views and 3 items recycle the last two views, while 3 views and 5 items add
        // two obtained views.
        if (viewSize > dataSize) {
            int differ = viewSize - dataSize;
            recycleViews(differ);
        } else if (viewSize < dataSize) {
            int differ = dataSize - viewSize;
            for (int i = 0; i < differ; i++) {
                V view = obtainView();
                container.addView(view);
                attachedViews.add(view);
            }
        }

        // Every item is rebound, including ones whose view and data did not change.
        for (int i = 0; i < dataSize; i++) {
            V view = attachedViews.get(i);
            bindView(dataList.get(i), view, i);
        }

        container.invalidate();
        container.requestLayout();
    }

    private V obtainView() {
        View v = null;
        if (recycledPool != null) {
            v = recycledPool.acquire();
        }
        return v == null ? createView(container) : (V) v;
    }

    public void recycleViews(int differ) {
        int N = attachedViews.size();
        // Views come off the end; a differ larger than the view count stops once no views remain.
        while (N > 0 && differ > 0) {
            View view = attachedViews.remove(N - 1);
            if (recycledPool == null) {
                recycledPool = new Pools.SimplePool<>(12);
            }

            Object tag = view.getTag(R.id.qmui_view_can_not_cache_tag);
            // Views tagged true under that key are removed but not pooled.
            if (tag == null || !((Boolean) tag)) {
                try {
                    // Releasing a view already in the pool throws IllegalStateException, which is
                    // swallowed; a full pool returns false and the view is dropped.
                    recycledPool.release((V) view);
                } catch (Exception e) {}
            }
            container.removeView(view);
            N--;
            differ--;
        }
    }

    /**
     * @param data  数据
     * @param view  界面
     * @param index 数据索引
     */
    public abstract void bindView(T data, V view, int index);

    public abstract V createView(ViewGroup parent);
}
