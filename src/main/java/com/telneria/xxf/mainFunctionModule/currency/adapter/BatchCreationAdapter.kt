/*
 * Serves a swappable list of ready-made fragments as ViewPager pages.
 */
package com.telneria.xxf.mainFunctionModule.currency.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

class BatchCreationAdapter(fm: FragmentManager, var mFragment: List<Fragment>) : FragmentStatePagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        return mFragment[position]
    }

    override fun getCount(): Int {
        return mFragment.size
    }

    fun updateList(fragments: List<Fragment>) {
        mFragment = fragments
        notifyDataSetChanged()
    }

    /**
     * Reporting POSITION_NONE for every page makes the pager drop and rebuild all pages after
     * notifyDataSetChanged, so updateList shows the new fragments instead of cached ones.
     */
    override fun getItemPosition(obj: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

}
