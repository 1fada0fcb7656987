/*
 * Pages a fixed list of fragments with a three-entry array of sales-ranking tab titles.
 */
package com.telneria.xxf.mainTab.superHome.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class HomeSalesPagerAdapter(fm: FragmentManager, var mFragments: List<Fragment>)
    : FragmentPagerAdapter(fm, 0) {

    /**
     * Titles are looked up by page index, so fragment order must match week, month and quarter.
     */
    val mTabTitles = arrayOf("周榜","月榜","季榜")

    override fun getItem(position: Int): Fragment {
        return mFragments[position]
    }

    override fun getCount(): Int {
        return mFragments.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return mTabTitles[position]
    }

}
