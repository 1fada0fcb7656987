/*
 * Builds the recruiter's position screen as a ViewPager with two PositionTwoFragment pages, one
 * for status 0 and one for status 1, linked to an XTabLayout. refresh does not call the pages
 * directly; it posts a RefreshEvent tagged "refreshPositionList" on the default EventBus.
 */
package com.telneria.core.ui.enterprise.fragment

import android.os.Bundle
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.telneria.common.event.RefreshEvent
import com.telneria.core.R
import com.telneria.core.base.adapter.SimpleFragmentStatePagerAdapter
import com.telneria.core.base.fragment.BaseVMFragment
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.ui.enterprise.position.fragment.PositionTwoFragment
import com.telneria.core.widget.common.xtablayout.XTabLayout
import org.greenrobot.eventbus.EventBus

/**
 * 职位: the recruiter's positions, a page for each status (0 open, 1 closed); each page loads its
 * own list.
 */
class PositionFragment : BaseVMFragment() {

    override fun getLayoutRes(): Int = R.layout.fragment_enterp_position

    override fun getViewModel(): BaseViewModel? = null

    override fun onBundle(bundle: Bundle) {
    }

    override fun initView() {
        requireView().findViewById<TextView>(R.id.tvTitle).text = "职位"
        // The pages are children of this fragment, so they live and are restored with it.
        val pagerAdapter = SimpleFragmentStatePagerAdapter(childFragmentManager, activity)
        // The order in which pages are added sets the tab order: status 0 is the first tab and
        // status 1 the second. The titles given here become the tab labels.
        pagerAdapter.addFragment(PositionTwoFragment.newInstance(0, -1L, ""), "招聘中")
        pagerAdapter.addFragment(PositionTwoFragment.newInstance(1, -1L, ""), "已关闭")
        val viewPager = requireView().findViewById<ViewPager>(R.id.viewPager)
        viewPager.adapter = pagerAdapter
        // This runs after the adapter is set, so the tabs are created from the pages' titles.
        requireView().findViewById<XTabLayout>(R.id.tabLayout).setupWithViewPager(viewPager)
    }

    /** Reloads the pages' lists (they reload on this event). */
    fun refresh() {
        // Any subscriber matching on this tag string is reached, so the tag must stay in line with
        // what the pages check.
        EventBus.getDefault().post(RefreshEvent("refreshPositionList"))
    }
}
