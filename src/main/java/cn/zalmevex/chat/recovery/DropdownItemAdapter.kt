package cn.zalmevex.chat.recovery

/**
 * The items a dropdown shows.
 */
interface DropdownItemAdapter {
    fun getCount(): Int

    fun getItem(i: Int): CharSequence?
}
