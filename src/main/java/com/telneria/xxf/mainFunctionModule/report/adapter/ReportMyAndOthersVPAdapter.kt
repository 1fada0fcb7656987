/*
 * Pages through a fixed list of fragments: page n is the fragment at index n, and the page count
 * is the list size.
 */
package com.telneria.xxf.mainFunctionModule.report.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Desc  日月周
 */
class ReportMyAndOthersVPAdapter(fm: FragmentManager, var mFragment: List<Fragment>) : FragmentPagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        return mFragment[position]
    }

    override fun getCount(): Int {
        return mFragment.size
    }

}
