/*
 * Supplies a pager with one page per FragmentModel, reading each title and fragment from the list
 * by position.
 */
package cn.zalmevex.chat.recovery

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * 选项卡适配器
 */
class TabPagerAdapter(fragmentManager: FragmentManager?, modelFVP: MutableList<FragmentModel>) :
    FragmentPagerAdapter(fragmentManager!!) {

    /**
     * Holds the caller's list itself, not a copy; after changing it, notifyDataSetChanged must be
     * called so the pager reads getCount again.
     */
    var tabs: MutableList<FragmentModel> = modelFVP

    // 获取项目数量
    override fun getCount(): Int {
        return tabs.size
    }

    // 这个方法是选项卡的标题
    override fun getPageTitle(position: Int): CharSequence? {
        return tabs[position].name
    }

    // 返回选项卡内容的 Fragment
    override fun getItem(position: Int): Fragment {
        return tabs[position].fragment
    }
}
