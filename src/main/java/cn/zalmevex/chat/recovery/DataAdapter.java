package cn.zalmevex.chat.recovery;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

/**
 * 数据适配器
 */
public abstract class DataAdapter {

    /**
     * Observers registered here receive the changed and invalidated notifications sent by the
     * methods below.
     */
    public final DataSetObservable observable = new DataSetObservable();

    /**
     * 注册数据修改通知
     * @param observer 观察者
     */
    public final void registerDataSetObserver(DataSetObserver observer) {
        // DataSetObservable rejects a null observer, or one already registered, with an exception.
        observable.registerObserver(observer);
    }
    /**
     * 数据失效通知
     */
    public final void invalidateData() {
        observable.notifyInvalidated();
    }

    /**
     * 注销数据修改通知
     * @param observer 观察者
     */
    public final void unregisterDataSetObserver(DataSetObserver observer) {
        // Unregistering an observer that was never registered throws IllegalStateException.
        observable.unregisterObserver(observer);
    }

    /**
     * 数据修改通知实现
     */
    public final void notifyDataChanged() {
        observable.notifyChanged();
    }

    /**
     * 获取页面宽度
     * @param context the global context
     * @param position the position param
     * @return 页面宽度
     */
    public float getPageWidth(Context context, int position) {
        // Default is one full page for every position; override for narrower pages.
        return 1.f;
    }

    /**
     * 获取总长度
     * @return the count
     */
    public abstract int getCount();

    /**
     * 创建视图
     * @param context the global context
     * @param position the position param
     * @return ItemView
     */
    public abstract ItemView createViewForPosition(Context context, int position);

    /**
     * 创建item对象
     * @param context the global context
     * @return ItemHolder
     */
    public abstract ItemHolder2 createItemHolder(Context context);

}
