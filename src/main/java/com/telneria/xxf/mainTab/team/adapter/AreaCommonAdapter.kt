/*
 * Serves a view pager from two parallel lists, using each page index for both the fragment and its
 * title.
 */
package com.telneria.xxf.mainTab.team.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class AreaCommonAdapter(fm: FragmentManager, var mTitles: ArrayList<String>, var mFragment: List<Fragment>) : FragmentStatePagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        return mFragment[position]
    }

    override fun getCount(): Int {
        return mFragment.size
    }

    /**
     * Titles are indexed up to the fragment count, so mTitles needs at least that many entries.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return mTitles[position]
    }
}
