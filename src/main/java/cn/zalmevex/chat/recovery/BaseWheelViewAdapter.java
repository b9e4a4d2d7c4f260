package cn.zalmevex.chat.recovery;

import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies the item views of a wheel.
 */
public abstract class BaseWheelViewAdapter {
    public abstract int getItemsCount();

    public abstract View getItemView(int index, View convertView, ViewGroup parent);

    public View getEmptyView(View convertView, ViewGroup parent) {
        return null;
    }
}
