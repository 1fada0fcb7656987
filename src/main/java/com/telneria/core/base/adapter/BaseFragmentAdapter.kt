package com.telneria.core.base.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pager adapter over a fixed fragment list; titles are optional and default to empty strings.
 */
class BaseFragmentAdapter : FragmentPagerAdapter {

    private var mTitles: List<String>? = null
    private var fragmentList: List<Fragment> ?= ArrayList()

    constructor(fm: FragmentManager, fList: List<Fragment>) : super(fm) {
        fragmentList = fList
    }

    /**
     * 自定义构造方法
     * @param fm FragmentManager
     * @param fList List<Fragment>
     * @param titles List<String>
     */
    constructor(fm: FragmentManager, fList: List<Fragment>,titles: List<String>) : super(fm) {
        mTitles = titles
        setFragment(fm, fList, titles)
    }

    /**
     * viewPage和对应的title设置
     * @param fm FragmentManager
     * @param fragments List<Fragment>
     * @param mTitles List<String>
     */
    private fun setFragment(
        fm: FragmentManager,
        fragments: List<Fragment>,
        mTitles: List<String>
    ) {
        this.mTitles = mTitles
        // Old fragments are removed and the transaction is run right away, so they are detached
        // before the new list is shown. Losing state is allowed, so this does not throw after the
        // state is saved.
        if (fragmentList != null) {
            val ft = fm.beginTransaction()
            for (fragment in fragmentList!!) {
                ft.remove(fragment)
            }
            ft?.commitAllowingStateLoss()
            fm.executePendingTransactions()
        }
        fragmentList = fragments
        notifyDataSetChanged()
    }

    /**
     * 获取title
     * @param position Int
     * @return CharSequence
     */
    override fun getPageTitle(position: Int): CharSequence {
        // Titles need at least as many entries as fragments, or this index goes out of range.
        return if (mTitles != null) mTitles!![position] else ""
    }

    /**
     * 获取当前fragment
     * @param position Int
     * @return Fragment
     */
    override fun getItem(position: Int): Fragment {
        return fragmentList!![position]
    }

    /**
     * 获取总个数
     * @return Int
     */
    override fun getCount(): Int {
        return fragmentList!!.size
    }

}
