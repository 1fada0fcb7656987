/*
 * Builds the home screen's tab pages for a state-saving fragment pager, with one page per channel
 * model in titleList. getItem picks a native fragment by the channel's code when its requestType
 * is 1. Otherwise it falls back to an H5 page built from the channel's URL, business id and ticket
 * parameters, and a position with no channel gets a blank Fragment. Each page it creates is also
 * kept in a list indexed by position that callers can read. titleList is lateinit, so it must be
 * set before the pager asks for the count, pages or titles.
 */
package com.telneria.module_home.ui.home.adapter

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.common.model.ChannelModel
import com.telneria.common.public_business.ticket.RequestTicketParameter
import com.telneria.common.router.ARouterLauncher
import com.telneria.common.router.FollowARouterLauncher
import com.telneria.common.router.TodoARouterLauncher
import com.telneria.module_home.share.HotSpotFragment
import com.telneria.module_home.ui.home.fragment.CRMFragment
import com.telneria.module_home.ui.home.fragment.FeteFragment
import com.telneria.module_home.ui.home.fragment.FuliFinanceFragment
import com.telneria.module_home.ui.home.fragment.FwelfareFragment
import com.telneria.module_home.ui.home.fragment.GwycFragment
import com.telneria.module_home.ui.home.fragment.HRMFragment
import com.telneria.module_home.ui.home.fragment.LocalLifeFragment
import com.telneria.module_home.ui.home.fragment.RecommendV2Fragment
import com.telneria.module_home.ui.home.fragment.ReimbursementFragment
import com.telneria.module_home.ui.home.fragment.ReportFragmentGo
import com.telneria.module_home.ui.home.fragment.ShopFragment
import com.telneria.module_home.ui.home.fragment.XCLFragment
import com.telneria.module_home.ui.home.fragment.XJCFragment
import com.telneria.module_home.ui.home.fragment.XfhFragment
import com.telneria.module_home.ui.home.fragment.XszFragment

class NavViewPagerAdapter : FragmentStatePagerAdapter {
    /**
     * Pages handed out by getItem, indexed by pager position. Slots that have not been requested
     * yet hold placeholder Fragment instances.
     */
    private val fragmentList = ArrayList<Fragment>()

    /**
     * Leaves titleList and mContext unset, so titleList must be assigned from outside before use.
     * mContext stays unset under this constructor.
     */
    constructor(
        fm: FragmentManager,
        behavior: Int
    ) : super(fm, behavior) {
    }

    constructor(
        fm: FragmentManager,
        behavior: Int,
        title: List<ChannelModel>,
        context: Context
    ) : super(fm, behavior) {
        fragmentList.clear()
        titleList = title
        mContext = context
    }

    /**
     * Public and reassignable. Its size is the page count, and each entry's name is the tab title.
     */
    lateinit var titleList: List<ChannelModel>

    /**
     * Used only to resolve router targets for the approval, follow and to-do pages.
     */
    private lateinit var mContext: Context

    /**
     * Returns the live backing list, so callers see each page that getItem stores later.
     */
    fun getFragmentList(): ArrayList<Fragment> {
        return fragmentList
    }

    override fun getItem(position: Int): Fragment {
        // takeIf compares position with the list size, so a position at or past the end goes to
        // the final fallback. Inside run the list is the receiver, so get(position) reads
        // titleList.
        val fragment: Fragment = titleList.takeIf { it.size > position }?.run {
            val channel = get(position)
            channel?.let {
                // Only channels with requestType 1 and a code are mapped to native pages (the
                // empty code is the to-do list). Any other channel, or a code not listed below, is
                // shown as an H5 page.
                if (1 == channel?.requestType && channel?.code != null) {
                    when (channel?.code) {
                        "localLife" -> {
                            LocalLifeFragment()
                        }
                        "fete" -> {
                            FeteFragment()
                        }
                        "crm" -> {
                            CRMFragment()
                        }
                        "hrm" -> {
                            HRMFragment()
                        }
                        "hot" -> {
                            HotSpotFragment()
                        }
                        "approval" -> {
                            // The approval page is resolved by its route path through ARouter
                            // using mContext, and the result is cast to Fragment.
                            val approve = ARouter.getInstance()
                                .build("/module_approve/ApproveFragment")
                            approve.navigation(mContext) as Fragment
                        }
                        "wallet" -> {
                            FuliFinanceFragment()
                        }
                        "mall" -> {
                            ShopFragment()
                        }
                        "recommend" -> {
                            RecommendV2Fragment()
                        }
                        "welfare" -> {
                            FwelfareFragment()
                        }
                        "reimbursement" -> {
                            ReimbursementFragment()
                        }
                        "travel" -> {
                            XCLFragment()
                        }
                        "gatherbuy" -> {
                            XJCFragment()
                        }
                        "hatch" -> {
                            XfhFragment()
                        }
                        "officeCar" -> {
                            GwycFragment()
                        }
                        "follow" -> {
                            FollowARouterLauncher.launcherFollowListFragment(mContext)
                        }
                        "xsz" -> {
                            XszFragment()
                        }
                        "report" -> {
                            ReportFragmentGo()
                        }
                        "" -> {
                            TodoARouterLauncher.launcherTodoListFragment(mContext)
                        }
                        else -> {
                            // For example, requestType 1 with an unlisted code such as "news" ends
                            // up here and becomes an H5 page.
                            startPage(position)
                        }
                    }
                } else {
                    startPage(position)
                }
            } ?: {
                // Reached only when the entry at position is null. statrH5Fragment then finds the
                // same null and returns a blank Fragment.
                startPage(position)
            }.invoke()
        } ?: {
            // position lies beyond the current list, so an empty Fragment is returned
            startPage(position)

        }.invoke()


        // Stores the page at its pager position, replacing any earlier instance for that position.
        while (fragmentList.size <= position) {
            // For example, a first request for position 3 on an empty list adds four placeholders
            // (indices 0 to 3), and then index 3 is overwritten. A later request for position 1
            // adds none.
            fragmentList.add(Fragment())
        }
        fragmentList[position] = fragment
        return fragment
    }

    /**
     * Single fallback used by every non-native branch of getItem. It delegates to statrH5Fragment.
     */
    private fun startPage(pos: Int): Fragment {
        return statrH5Fragment(pos)

    }

    private fun statrH5Fragment(pos: Int): Fragment {
        // getOrNull stops an out-of-range position from throwing, and getItem's beyond-the-list
        // fallback depends on that.
        val channel = titleList.getOrNull(pos)
        channel?.let {
            val launcherH5Fragment = ARouterLauncher.launcherH5Fragment(
                channel.requestUrl, channel.businessId,
                channel.innerLink?.let {
                    // With an inner link, the ticket uses the inner link's businessId and its
                    // ticketParameters. When those parameters are null, the channel's own are used
                    // instead.
                    RequestTicketParameter(
                        it.businessId,
                        it.ticketParameters ?: channel.ticketParameters
                    )
                }
                    ?: {
                        // without an inner link the channel's own ticket parameters are used
                        RequestTicketParameter(
                            channel.businessId,
                            channel.ticketParameters
                        )
                    }
                        .invoke(),
                pos, channel.name,channel.requestType
            )

            // If the launcher yields null, a blank Fragment is returned in its place.
            return launcherH5Fragment ?: Fragment()
        } ?: run {
            return Fragment()
        }
    }


    /**
     * The page count follows titleList's current size. Reassigning titleList changes it on the
     * pager's next query.
     */
    override fun getCount(): Int {
        return titleList.size

    }

    override fun getPageTitle(position: Int): CharSequence? {

        // The list is indexed directly, so unlike getItem an out-of-range position throws
        // IndexOutOfBoundsException here.
        return titleList[position].name
    }

}
