/*
 * Supplies search fragments to a tabbed pager, with one page and one tab title per entry in the
 * title array.
 */
package com.telneria.module_follow.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.telneria.module_follow.fragment.FollowSortSearchFragment

class FollowSortSearchAdapter(fm: FragmentManager, behavior: Int) :
    FragmentPagerAdapter(fm, behavior) {
    /**
     * Set only by the secondary constructor; building with the two-argument constructor leaves it
     * unset, so getCount and getPageTitle would throw.
     */
    private lateinit var titleList: Array<String>
    private lateinit var mContext: Context
    private lateinit var fragment: Fragment

    constructor(
        fm: FragmentManager,
        behavior: Int,
        title: Array<String>,
        context: Context
    ) : this(fm, behavior) {
        titleList = title
        mContext = context

    }

    override fun getItem(position: Int): Fragment {
        // Fragments get a one-based index, so position 0 builds an instance with 1; the field
        // keeps only the last fragment built.
        fragment = FollowSortSearchFragment.newInstance(position + 1, "")


        return fragment
    }

    override fun getCount(): Int {
        return titleList.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titleList[position]
    }

}
