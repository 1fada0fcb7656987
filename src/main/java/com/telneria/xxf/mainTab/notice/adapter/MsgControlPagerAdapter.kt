/*
 * Feeds a ViewPager from two lists matched by index. The page count follows the fragment list, so
 * the title list needs an entry for every fragment position.
 */
package com.telneria.xxf.mainTab.notice.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Behavior flag 0 is the legacy mode, where pages learn of being current through
 * setUserVisibleHint.
 */
class MsgControlPagerAdapter(fm: FragmentManager,
                             var mTabTitles: MutableList<String> = ArrayList(),
                             var mFragments: MutableList<Fragment> = ArrayList()) : FragmentPagerAdapter(fm, 0) {
    override fun getItem(position: Int): Fragment {
        return mFragments[position]
    }

    override fun getCount(): Int {
        return mFragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return mTabTitles[position]
    }

}
