/*
 * Feeds a ViewPager with fragments and tab titles from two parallel lists. The page count comes
 * from string, so mFragment must hold at least as many entries.
 */
package com.telneria.xxf.mainFunctionModule.commonDetails.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class CommonListTabAdapter(
        fm: FragmentManager,
        var string: ArrayList<String>,
        var mFragment: List<Fragment>): FragmentPagerAdapter(fm)  {
    override fun getItem(position: Int): Fragment  =mFragment[position]
    override fun getPageTitle(position: Int): CharSequence? =string[position]
    override fun getCount(): Int =string.size
}
