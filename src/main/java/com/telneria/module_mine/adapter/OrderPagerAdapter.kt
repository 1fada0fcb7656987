/*
 * Builds one OrderListFragment per title in titleList for a ViewPager, passing the title and an
 * index to newInstance. getCount and getPageTitle read the same array, so the page count and the
 * titles stay in step.
 */
package com.telneria.module_mine.adapter

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.telneria.module_mine.fragment.OrderListFragment

class OrderPagerAdapter: FragmentPagerAdapter {
    private var titleList: Array<String> = arrayOf()
    private lateinit var mContext: Context
    /**
     * Holds only the fragment most recently built, and each getItem call overwrites it.
     */
    private lateinit var fragment: Fragment

    constructor(fm : FragmentManager, behavior: Int, title: Array<String>,context: Context) : super(fm, behavior) {
        this.titleList = title
        this.mContext = context
    }

    /**
     * titleList keeps its empty default here, so the pager sees zero pages.
     */
    constructor(fm : FragmentManager, behavior: Int) : super(fm, behavior)

    override fun getItem(position: Int): Fragment {
        // The four listed titles pass their own position as the index, and any other title passes
        // 0. For titles ["全部", "其他"], position 1 yields newInstance("其他", 0).
        when(titleList[position]){
            "全部"-> fragment = OrderListFragment.newInstance(titleList[position],position)
            "待付款"-> fragment = OrderListFragment.newInstance(titleList[position],position)
            "已完成"-> fragment = OrderListFragment.newInstance(titleList[position],position)
            "已取消"-> fragment = OrderListFragment.newInstance(titleList[position],position)
            else -> fragment = OrderListFragment.newInstance(titleList[position],0)
        }
        return fragment
    }

    override fun getCount(): Int {
        return titleList.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titleList[position];
    }
}
