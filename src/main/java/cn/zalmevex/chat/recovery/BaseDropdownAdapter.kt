package cn.zalmevex.chat.recovery

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

/**
 * A dropdown list adapter that shows each item's text in a plain TextView.
 */
abstract class BaseDropdownAdapter(val context: Context) : BaseAdapter() {
    abstract override fun getItem(i: Int): CharSequence?

    override fun getItemId(i: Int): Long = i.toLong()

    override fun getView(i: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView as? TextView ?: TextView(context)
        view.text = getItem(i)
        return view
    }
}
