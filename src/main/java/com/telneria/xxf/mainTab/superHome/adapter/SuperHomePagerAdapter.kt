/*
 * Pages the home sub-fragments under tab titles read from a string array resource, matched by page
 * index.
 */
package com.telneria.xxf.mainTab.superHome.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.draredex.baselibrary.UIUtils
import com.telneria.xxf.R

class SuperHomePagerAdapter(fm: FragmentManager, private var mHomeSubFragments: List<Fragment>) : FragmentPagerAdapter(fm, 0) {
    override fun getItem(position: Int): Fragment {
        return mHomeSubFragments[position]
    }

    override fun getCount(): Int {
        return mHomeSubFragments.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return mTabTitleList[position]
    }
    companion object {
        /**
         * Loaded once, on first use of the companion; the !! throws if the resource lookup returns
         * null.
         */
        val mTabTitleList: Array<String> =UIUtils.getStringArray(R.array.crm_main_home_tab_titles)!!
    }
}
