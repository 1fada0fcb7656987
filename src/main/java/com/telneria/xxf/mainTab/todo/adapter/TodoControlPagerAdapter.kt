/*
 * Feeds a pager with fragments and tab titles from two caller-filled lists that share one position
 * index, so mTabTitles needs an entry for every fragment.
 */
package com.telneria.xxf.mainTab.todo.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TodoControlPagerAdapter(fm: FragmentManager, var mTabTitles: MutableList<String> = arrayListOf(), var mFragments: MutableList<Fragment> = arrayListOf()) : FragmentPagerAdapter(fm, 0) {

    override fun getItem(position: Int): Fragment {
        // The page count comes from mFragments alone.
        return mFragments!![position]
    }

    override fun getCount(): Int {
        return mFragments!!.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return mTabTitles[position]
    }

}
