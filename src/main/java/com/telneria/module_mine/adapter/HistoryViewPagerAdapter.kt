/*
 * Supplies the pages of a ViewPager from a list of ChannelItem entries, using each entry's
 * dictName to pick the fragment for its position. Three fixed names map to a to-do list launcher,
 * a local HistoryListFragment and a fragment reached by ARouter path. Any other entry is built as
 * an H5 fragment from its url, businessType and ticketParameters. Page count and titles are read
 * from the same titleList.
 */
package com.telneria.module_mine.adapter

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.common.model.ChannelItem
import com.telneria.common.router.ARouterLauncher
import com.telneria.common.router.TodoARouterLauncher
import com.telneria.module_mine.fragment.HistoryListFragment

class HistoryViewPagerAdapter: FragmentStatePagerAdapter {
    private lateinit var mContext: Context
    lateinit var titleList : MutableList<ChannelItem>

    constructor(fm :FragmentManager,behavior: Int, title: MutableList<ChannelItem>,context: Context) : super(fm, behavior) {
        this.titleList = title
        this.mContext = context
    }


    /**
     * Leaves titleList unassigned, so it must be set before the pager calls getCount or getItem.
     */
    constructor(fm :FragmentManager,behavior: Int) : super(fm, behavior)

    override fun getItem(position: Int): Fragment {
        // position indexes the full titleList here, as in startPage, getCount and getPageTitle.
        return when(titleList
            .get(position).dictName){
            "评论" -> TodoARouterLauncher.launcherTodoListFragment(mContext)
            "历史"->HistoryListFragment()
            "点赞"-> ARouter.getInstance().build("/module_approve/ApproveFragment").navigation(mContext) as Fragment
            else -> startPage(position)
        }
    }

    /**
     * Both dictType branches make the same call, so the result depends only on pos.
     */
    private fun startPage(pos: Int): Fragment {
        if (titleList[pos].dictType == 0) {
           return statrH5Fragment(pos, titleList[pos].dictName)
        }else{
            return statrH5Fragment(pos, titleList[pos].dictName)
        }

    }

    /**
     * Reads url, businessType and ticketParameters from titleList[pos], and passes pos and name
     * alongside them.
     */
    private fun statrH5Fragment(pos: Int, name: String?): Fragment {
        return ARouterLauncher.launcherH5Fragment(titleList[pos].url, titleList[pos].businessType,
                titleList[pos].ticketParameters, null, pos,
                name)
    }

    override fun getCount(): Int {
        return titleList.size
    }

    /**
     * Tab titles come from the same dictName that getItem matches on.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return titleList[position].dictName
    }

}
