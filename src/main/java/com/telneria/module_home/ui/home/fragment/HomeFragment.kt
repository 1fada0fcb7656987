/*
 * Sets up a ViewPager and its TabLayout, with pages built by NavViewPagerAdapter from
 * getChannelListShow(). initView first shows whatever list is already stored, then asks
 * HomeViewModel to load the channels. Each later signal rebuilds the adapter through showChannels:
 * the view model's updateEvent, an AddChannelEvent, or a refresh that reloads first. Page changes
 * are posted on "h_cur_item".
 */
package com.telneria.module_home.ui.home.fragment

import android.os.Bundle
import android.widget.ImageView
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telneria.common.base.fragment.BaseVMFragment
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.public_business.getChannelListShow
import com.telneria.common.router.HomeARouterLauncher
import com.telneria.module_home.R
import com.telneria.module_home.event.AddChannelEvent
import com.telneria.module_home.ui.home.adapter.NavViewPagerAdapter
import com.telneria.module_home.viewmodels.HomeViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The Home tab's lower page: the channel tabs and their pager. Channels come from
 * workflow/v2/home/dict/show through HomeViewModel, which stores them; the pager shows the stored
 * list and is rebuilt when the channels are edited ("hac") or refreshed ("hrch").
 */
class HomeFragment : BaseVMFragment() {

    private val homeViewModel: HomeViewModel by viewModel()

    private var adapter: NavViewPagerAdapter? = null

    override fun getLayoutRes(): Int = R.layout.home_fragment_home

    override fun getViewModel(): BaseViewModel = homeViewModel

    override fun initView() {
        val pager = requireView().findViewById<ViewPager>(R.id.vp_home)
        requireView().findViewById<TabLayout>(R.id.tab_home).setupWithViewPager(pager)
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Posts only the index, for example 2 when the third tab is selected.
                LiveEventBus.get<Any>("h_cur_item").post(position)
            }
        })
        requireView().findViewById<ImageView>(R.id.iv_add_channel).setOnClickListener {
            // Passes the index of the tab that is open when the button is tapped.
            HomeARouterLauncher.launcherAddChannelActivity(pager.currentItem)
        }
        // Shows the stored channels at once, before getShowChannelList below is called.
        showChannels(0)
        // Keeps the page the user is on when the channels are shown again.
        homeViewModel.updateEvent.observe(this, Observer { showChannels(pager.currentItem) })
        // Moves to the position carried by the event instead of the current page.
        LiveEventBus.get("hac", AddChannelEvent::class.java).observe(this, Observer { showChannels(it.pos) })
        // Only starts a reload; the pager is rebuilt when updateEvent fires.
        LiveEventBus.get("hrch", Int::class.java).observe(this, Observer { homeViewModel.getShowChannelList(true) })
        homeViewModel.getShowChannelList(false)
    }

    private fun showChannels(position: Int) {
        // Returns quietly once the fragment's view is gone, where requireView would throw.
        val pager = view?.findViewById<ViewPager>(R.id.vp_home) ?: return
        val channels = getChannelListShow()
        // A new adapter is built each time, so the pager drops the old pages and creates fragments
        // for the current list; only the visible page's fragment is resumed.
        adapter = NavViewPagerAdapter(
            childFragmentManager,
            FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
            channels,
            requireContext()
        )
        pager.adapter = adapter
        // A position out of range is ignored, for example 6 after the list shrank to 5 channels;
        // the pager then stays where the new adapter put it.
        if (position in channels.indices) pager.currentItem = position
    }

    override fun onBundle(bundle: Bundle) {
    }
}
