/*
 * Exposes a DropdownItemAdapter through BaseDropdownAdapter by forwarding count and item lookups;
 * a null context throws at construction.
 */
package cn.zalmevex.chat.recovery

import android.content.Context

/**
 * 把 DropdownItemAdapter 包装为 BaseDropdownAdapter 的适配器
 */
class AdapterDropdown(context: Context?, val adapter: DropdownItemAdapter) : BaseDropdownAdapter(context!!) {

    override fun getCount(): Int {
        return adapter.getCount()
    }

    override fun getItem(i: Int): CharSequence? {
        return adapter.getItem(i)
    }
}
