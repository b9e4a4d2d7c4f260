/*
 * RecyclerView adapter base that also exposes each position's view and FileItem, either possibly
 * null.
 */
package cn.zalmevex.chat.recovery

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class PickerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    abstract fun getView(position: Int): View?
    abstract fun getItem(position: Int): FileItem?
}
