/*
 * Exposes a fixed array as an indexed list of texts for a wheel-style picker, with the array
 * length as the item count.
 */
package cn.zalmevex.chat.recovery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class ArrayItemAdapter<T> extends AbstractWheelAdapter {
    public T[] items;

    public ArrayItemAdapter(Context context, T[] items) {
        super(context);
        this.items = items;
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index < 0 || index >= this.items.length) {
            return null;
        }
        T item = this.items[index];
        // CharSequence elements are returned as the same object, so any styling spans survive;
        // other types go through toString.
        if (item instanceof CharSequence) {
            return (CharSequence) item;
        }
        return item.toString();
    }

    @Override // cn.zalmevex.chat.recovery.AbstractWheelAdapter
    public View getItemView(int index, View convertView, ViewGroup parent) {
        return super.getItemView(index, convertView, parent);
    }

    @Override
    public int getItemsCount() {
        return this.items.length;
    }
}
