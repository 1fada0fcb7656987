/*
 * Sets up a vertical, stacked-card view pager and builds a padded fragment list for looping.
 * initData puts frgs into the pager through ContentFragmentAdapter, while the fragments list only
 * sets the off-screen limit and the transformer's card count. A listener passes scroll offsets
 * back into the pager. getLoopData is separate and fills fragmentList with new WorkApproveFragment
 * instances.
 */
package com.telneria.module_follow.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.telneria.common.view.orientedviewpager.OrientedAutoViewPager
import com.telneria.common.view.orientedviewpager.transformer.VerticalStackTransformer
import com.telneria.module_follow.fragment.WorkApproveFragment

/**
 * <pre>
 *     desc   : 动态卡片适配器
 * </pre>
 */
class WorkAutoViewpageAdapter(val fragments: ArrayList<Fragment>, val fm: FragmentManager, val viewPager: OrientedAutoViewPager, val frgs: List<Fragment>) {
    var fragmentList = arrayListOf<Fragment>()

    private val pageScrollListener = object : OrientedAutoViewPager.SimpleOnPageChangeListener() {

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            viewPager.setPageScrolled(position, positionOffset, positionOffsetPixels)
        }
    }

    fun initData() {
        initPageData()
    }

    /**
     * 初始化卡片
     */
    private fun initPageData() {
        val adapter = ContentFragmentAdapter(fm, frgs)
        viewPager.adapter = adapter
        viewPager.setIntercept(true)
        // Keeps as many neighbouring pages alive as there are cards.
        viewPager.offscreenPageLimit = fragments.size
        viewPager.currentItem = 1
        // Each bind makes a new adapter for the same pager, so the listener of an earlier bind is
        // cleared here.
        viewPager.clearOnPageChangeListeners()
        viewPager.addOnPageChangeListener(pageScrollListener)
        viewPager.orientation = OrientedAutoViewPager.Orientation.VERTICAL
        viewPager.setPageTransformer(true, VerticalStackTransformer(viewPager.context, fragments.size))
        // After half a second the adapter is refreshed, so the pages are rebuilt once the pager
        // and transformer are set.
        viewPager.postDelayed({ adapter.notifyDataSetChanged() }, 500)
    }

    /**
     * 重组Fragment以达到循环效果
     */
    fun getLoopData(cardFragments: List<Fragment>): List<Fragment> {
        // The result has 1 + 2n new fragments, so 3 cards give 7; only the size of cardFragments
        // is read.
        fragmentList.clear()
        fragmentList.add(WorkApproveFragment())
        for (i in 0 until (cardFragments.size)) {
            fragmentList.add(WorkApproveFragment())
        }
        for (i in 0 until (cardFragments.size)) {
            fragmentList.add(WorkApproveFragment())
        }
        return fragmentList
    }
}
