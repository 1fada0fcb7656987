/*
 * Pages fragments in a ViewPager, with page titles taken from a parallel string list. The page
 * count comes from the title list, so both lists must be the same length for getItem to find a
 * fragment at every position. updateList swaps both lists and notifies the pager, and
 * POSITION_NONE makes the pager rebuild its pages after each change.
 */
package com.telneria.xxf.mainFunctionModule.commonDetails.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

class CommonDetailsAdapter(fm: FragmentManager, string :ArrayList<String>,  mFragment:ArrayList<Fragment>) : FragmentStatePagerAdapter(fm) {

    private var mStringList: ArrayList<String> = arrayListOf()
    private var mFragmentList: ArrayList<Fragment> = arrayListOf()


    /**
     * The caller's lists are kept as references, not copies, so later changes the caller makes to
     * them show through here.
     */
    init {
        mStringList = string
        mFragmentList = mFragment
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment = mFragmentList[position]

    override fun getPageTitle(position: Int): CharSequence? = mStringList[position]

    override fun getCount(): Int = mStringList.size

    fun updateList(fragments:ArrayList<Fragment>,str: ArrayList<String>){
        mFragmentList = fragments
        mStringList = str
        notifyDataSetChanged()
    }

    override fun getItemPosition(obj:Any):Int{
        // Every page is reported as changed, so after notifyDataSetChanged the state adapter drops
        // its pages and builds new ones from getItem.
        return PagerAdapter.POSITION_NONE
    }
}
