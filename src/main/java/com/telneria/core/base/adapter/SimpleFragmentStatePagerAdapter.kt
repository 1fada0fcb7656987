/*
 * Pages live in two parallel lists, fragments and titles, and addFragment grows both together, so
 * index i of each describes page i. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on
 * screen reaches the resumed state.
 */
package com.telneria.core.base.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/** Pages of fragments, each with the title its tab shows, in the order they were added. */
class SimpleFragmentStatePagerAdapter(fm: FragmentManager, private val context: Context?) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String?>()

    /**
     * Appending to both lists in one step keeps each title at its fragment's index, which
     * getPageTitle relies on.
     */
    fun addFragment(fragment: Fragment, title: String?) {
        fragments.add(fragment)
        titles.add(title)
    }

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence? = titles[position]
}
