/*
 * Feeds a list of fragments to a ViewPager and keeps only the current page resumed. setFragments
 * swaps the list, stamps the current time and refreshes the pager. JobFragment pages then report
 * POSITION_NONE and a time-shifted id, so they are replaced, while other pages keep their
 * instances.
 */
package com.telneria.core.widget.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.telneria.core.ui.job.fragment.job.JobFragment

class CommPageAdapter(
    fm: FragmentManager,
    fragments: List<Fragment>
) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Zero until setFragments runs, so ids match the default position ids until then; after a
     * stamp of 5000, a JobFragment at position 2 gets id 5002.
     */
    private var time: Long = 0
    private var mFragments: List<Fragment> = fragments

    override fun getItem(position: Int): Fragment {
        return mFragments[position]
    }

    override fun getCount(): Int {
        return mFragments.size
    }

    override fun getItemPosition(`object`: Any): Int {
        return if (`object` is JobFragment) {
            POSITION_NONE
        } else super.getItemPosition(`object`)
    }

    // JobFragment ids change with each setFragments call so the pager recreates them
    override fun getItemId(position: Int): Long {
        return if (getItem(position) is JobFragment) {
            super.getItemId(position) + time
        } else super.getItemId(position)
    }


    fun setFragments(fragments: List<Fragment>) {
        time = System.currentTimeMillis()
        this.mFragments = fragments
        notifyDataSetChanged()
    }
}
