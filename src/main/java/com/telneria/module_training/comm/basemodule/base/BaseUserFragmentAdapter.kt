/*
 * Supplies a FragmentPagerAdapter with page fragments and optional titles. The three-argument
 * constructor goes through setFragment, which first removes the fragments the list already holds
 * from the FragmentManager and runs that removal at once. It then swaps in the new list and
 * notifies the pager.
 */
package com.telneria.module_training.comm.basemodule.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class BaseUserFragmentAdapter : FragmentPagerAdapter {
    private var mTitles: List<String>? = null

    private var fragmentList: List<Fragment>? = ArrayList()

    constructor(fm: FragmentManager, fList: List<Fragment>) : super(fm) {
        this.fragmentList = fList
    }

    constructor(fm: FragmentManager, fList: List<Fragment>, titles: List<String> ) : super(fm) {
        this.mTitles = titles
        setFragment(fm, fList, titles)
    }

    // 移除旧的 Fragment 后替换为新的列表
    private fun setFragment(
        fm: FragmentManager,
        fragments: List<Fragment>,
        mTitles: List<String>
    ) {
        this.mTitles = mTitles
        // Right after construction fragmentList is still the empty ArrayList from its initializer,
        // so the removal loop runs over nothing.
        if (this.fragmentList != null) {
            val ft = fm.beginTransaction()
            for (f in fragmentList!!) {
                ft.remove(f)
            }
            ft.commitAllowingStateLoss()
            fm.executePendingTransactions()
        }
        fragmentList = fragments
        notifyDataSetChanged()
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Without titles every page gets an empty title; with titles, a position beyond the title
        // list's end throws.
        return if (mTitles != null) mTitles!![position] else ""
    }

    override fun getItem(position: Int): Fragment {

        return fragmentList!!.get(position)
    }

    override fun getCount(): Int {

        return fragmentList!!.size
    }
}
