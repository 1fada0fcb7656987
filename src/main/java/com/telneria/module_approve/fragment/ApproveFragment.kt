/*
 * Drives the approval home screen: a four-column grid of shortcut entries, a two-page pager of
 * approval lists with a tab strip, a filter dialog and a batch-approve button. initView sets the
 * binding to ApproveListViewModel and wires listeners, the grid and the event-bus observers. It
 * then asks the view model for data, and the page index that comes back decides which pager page
 * is shown. selectMap is the shared state: the "A_SC" observer fills it by page index, and the
 * filter button reads it. An "approval_refresh" event posts a reset event for page 0 back through
 * "A_SC", so that page's stored filter is replaced.
 */
package com.telneria.module_approve.fragment

import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.telneria.circle.approval.ApprovalCopyToMyActivity
import com.telneria.circle.approval.ApprovalLaunchListActivity
import com.telneria.circle.approval.ApprovalMySubmittedActivity
import com.telneria.circle.approval.ApprovalStatisticsActivity
import com.telneria.common.AppContext
import com.telneria.common.base.fragment.BaseDataBindVMFragment
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.binding.bindingadapter.imageview.setImageUri
import com.telneria.common.event.ApproveScreenEvent
import com.telneria.common.model.ChannelModel
import com.telneria.common.network.HttpResponse
import com.telneria.common.public_business.getChannelListShow
import com.telneria.common.public_business.screen.ScreenDialog
import com.telneria.common.utils.JumpRNUtil
import com.telneria.common.utils.SPreference
import com.telneria.common.utils.ToastUtils
import com.telneria.common.utils.ext.EventObserver
import com.telneria.module_approve.BR
import com.telneria.module_approve.R
import com.telneria.module_approve.adapter.ApprovePagerAdapter
import com.telneria.module_approve.databinding.ApproveChildItemNavTabBinding
import com.telneria.module_approve.databinding.ApproveFragmentApprovalListBinding
import com.telneria.module_approve.model.ApproveNavModel
import com.telneria.module_approve.model.ApproveTabNameModel
import com.telneria.module_approve.viewmodle.ApproveListViewModel
import com.telneria.xpopup.XPopup
import com.obrenex.slutils.LogUtils
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.android.synthetic.main.approve_fragment_approval_list.view.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.clickDelay
import kotlin.math.abs

class ApproveFragment : BaseDataBindVMFragment<ApproveFragmentApprovalListBinding>() {

    /**
     * Supplied by Koin; its mNavList backs the shortcut grid and is filled from onResume.
     */
    private val mViewModel: ApproveListViewModel by viewModel()

    /**
     * Tab titles for the pager; rebuilt from scratch every time initViewPager runs.
     */
    private val mTitleList: MutableList<ApproveTabNameModel> = mutableListOf()

    //筛选的集合使用map按需求页码来存储，每一个页码对应着 ApproveScreenEvent
    private val selectMap: MutableMap<Int, ApproveScreenEvent> = mutableMapOf()

    /**
     * Channel whose code is "approval", looked up at the end of initView; while it is null,
     * getTicketForChange does nothing and never calls its callback.
     */
    var channelItem: ChannelModel? = null

    /**
     * Holds the data of the latest ticket response; each response overwrites it before the
     * callback receives the same value.
     */
    var ticket: String? = null

    override fun onResume() {
        super.onResume()
        // addData runs only while the list is empty, so later resumes leave a filled grid alone.
        if (mViewModel.mNavList.isEmpty()) mViewModel.addData()
    }

    override fun getLayoutRes(): Int {
        return R.layout.approve_fragment_approval_list
    }

    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    override fun onBundle(bundle: Bundle) {
    }

    override fun initView() {
        mDataBind.item = mViewModel
        initUi()
        initListener()
        initNav()
        initObserver()
        initStarEvent()
        // The pager may not have tabs yet at this point, so getTabAt can return null and the safe
        // call then skips the styling.
        requireView().indicator_notice.getTabAt(0)?.apply {
            changeTabTextView(true)
        }

        mViewModel.getDatas()
        // Each page index emitted here rebuilds the pager and selects that page.
        mViewModel._getDataResult.observe(this, EventObserver {
            initViewPager(it)
        })
        //从渠道里面获取审批模型
        channelItem = getChannelListShow().find {
            // find yields the first matching channel, or null if none has this code.
            it.code == "approval"
        }
    }


    private fun initListener() {
        //批量审批
        requireView().tv_batch.setOnClickListener {
            mViewModel.batchEdit()
        }
        //全选
        requireView().ll_all_select.setOnClickListener {

        }

        //筛选
        requireView().ll_screen.clickDelay {
            // The current pager page is the key into selectMap.
            val pos = requireView().approve_viewpager.currentItem
            // With no stored filter, a default event is built for this page; for example, on page
            // 1 it becomes ApproveScreenEvent(1, "0", null, null) with the time label "全部".
            val screenEvent = selectMap.get(pos) ?: ApproveScreenEvent(
                pos,
                "0", null, null
            ).apply { timeContent = "全部" }
            val alertView = ScreenDialog(
                requireContext(), pos, screenEvent
            )
            XPopup.Builder(requireContext())
                .dismissOnTouchOutside(true)
                .asCustom(alertView)
                .show()

        }



        // Offset 0 means fully expanded and posts true; an offset at least the scroll range means
        // fully collapsed and posts false; for example, with a range of 300, -300 posts false and
        // -150 posts nothing.
        requireView().appbar_layout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            when {
                verticalOffset == 0 -> {
                    LiveEventBus.get<Any>("home_top_tab").post(true)
                }
                // If appBarLayout is null the range counts as 0, so any nonzero offset posts
                // false.
                abs(verticalOffset) >= appBarLayout?.totalScrollRange ?: 0 -> {
                    LiveEventBus.get<Any>("home_top_tab").post(false)

                }
            }

        })
    }

    private fun initUi() {

        // Selected state lets state-dependent drawables and colours on these views show their
        // selected look.
        requireView().ll_nav.isSelected = true

        //筛选
        requireView().ll_screen.isSelected = true
        requireView().tv_screen.isSelected = true
        requireView().iv_screen.isSelected = true

        //批量审批
        requireView().tv_batch.isSelected = true
    }

    /**
     * 待我审批，我已审批列表
     */
    private fun initViewPager(pos: Int) {
        // Clearing first keeps repeated data results from adding duplicate titles.
        mTitleList.clear()
        mTitleList.add(ApproveTabNameModel("待我审批", 0))
        mTitleList.add(ApproveTabNameModel("我已审批", 20))

        // Without a context the adapter stays null and the pager is left with no adapter.
        val adapter = context?.let {
            ApprovePagerAdapter(
                childFragmentManager,
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mTitleList,
                it
            )
        }
        requireView().approve_viewpager.adapter = adapter
        // The limit equals the tab count (2), so both pages stay created when switching.
        requireView().approve_viewpager.offscreenPageLimit = mTitleList.size
        requireView().indicator_notice.removeAllTabs()
        // Old tabs are removed first; setupWithViewPager then creates one tab per adapter title.
        requireView().indicator_notice.setupWithViewPager(requireView().approve_viewpager)
        requireView().approve_viewpager.currentItem = pos
        // Selected tabs get bold styling (15sp, dark) and unselected ones get normal styling
        // (13sp, grey) through changeTabTextView.
        requireView().indicator_notice.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    it.changeTabTextView(false)
                }

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    it.changeTabTextView(true)
                }
            }
        })

    }

    private fun initNav() {
        // If an item's icon is empty or equals "url", a local drawable is chosen by position:
        // positions 0–3 are fixed, and a later item named "更多" gets the more icon while any other
        // gets the default approval icon. Otherwise the icon is loaded as a URI.
        val type = Type<ApproveChildItemNavTabBinding>(R.layout.approve_child_item_nav_tab)
            .onBind {

                it.binding.item?.apply {
                    when {
                        icon.isNullOrEmpty() || icon == "url" -> it.binding.ivIcon.setImageResource(
                            when (it.adapterPosition) {
                                0 -> R.drawable.home_ic_shenpi_faqi
                                1 -> R.drawable.home_ic_shenpi_tijiao
                                2 -> R.drawable.server_function_ic_approval
                                3 -> R.drawable.home_ic_shenpi_tongji
                                else -> {
                                    if (name == "更多")R.drawable.home_ic_shenpi_more
                                    else R.drawable.server_function_ic_approval
                                }
                            }
                        )
                        else -> setImageUri(it.binding.ivIcon, icon, null)
                    }
                }
            }
            .onClick {
                // Clicks on a row with no bound item are ignored.
                val data = it.binding.item ?: return@onClick
                val envStr by SPreference("evn", 0)

                // The intent's target is chosen by item name: "发起审批" sends writeFlag 1 and every
                // other target sends 0. A name matching no branch starts nothing, and a null
                // activity skips both setClass and startActivity.
                val intent = JumpRNUtil().setJumpRNData("")
                when {
                    data.name == "发起审批" -> {
                        intent.putExtra("writeFlag", 1);
                        activity?.apply {
                            intent.setClass(this, ApprovalLaunchListActivity::class.java)
                        }

                        activity?.startActivity(intent)
                    }
                    data.name == "我提交的" -> {
                        intent.putExtra("writeFlag", 0)
                        activity?.apply {
                            intent.setClass(this, ApprovalMySubmittedActivity::class.java)
                        }

                        activity?.startActivity(intent)
                    }
                    data.name == "审批统计" -> {
                        intent.putExtra("writeFlag", 0)
                        activity?.apply {
                            intent.setClass(this, ApprovalStatisticsActivity::class.java)
                        }

                        activity?.startActivity(intent)
                    }
                    data.name == "抄送我的" -> {
                        intent.putExtra("writeFlag", 0)
                        activity?.apply {
                            intent.setClass(this, ApprovalCopyToMyActivity::class.java)
                        }

                        activity?.startActivity(intent)
                    }
                }


            }
        // Binds every ApproveNavModel in mNavList to the row type through the item variable, in a
        // grid of 4 columns.
        LastAdapter(mViewModel.mNavList, BR.item)
            .map(ApproveNavModel::class.java, type)
            .into(requireView().rv_nav.apply {
                layoutManager = GridLayoutManager(context, 4)
            })
    }

    /**
     * Inflates the tab_layout_text custom view only on the first call for a tab, copies the tab's
     * text into tv_title, then sets size and colour; if tv_title is missing, the safe calls do
     * nothing.
     */
    fun TabLayout.Tab.changeTabTextView(isBold: Boolean) {
        if (customView == null) setCustomView(R.layout.tab_layout_text)

        val tv_title: TextView? = customView?.findViewById(R.id.tv_title)

        tv_title?.text = text

        if (isBold) {
            tv_title?.textSize = 15f
            tv_title?.setTextColor(
                ContextCompat.getColor(
                    AppContext, R.color.color_353738
                )
            )
        } else {
            tv_title?.textSize = 13f
            tv_title?.setTextColor(
                ContextCompat.getColor(
                    AppContext, R.color.color_B4B8BE
                )
            )
        }
    }

    /**
     * 初始化事件
     */
    private fun initStarEvent() {
        // Bound to the fragment's lifecycle; each event replaces any earlier filter stored for the
        // same page index.
        LiveEventBus.get("A_SC", ApproveScreenEvent::class.java)
            .observe(this) { approveScreenEvent ->
                selectMap[approveScreenEvent.pos] = approveScreenEvent
            }
    }

    /**
     * Null messages produce no toast.
     */
    override fun showToast(msg: String?) {
        msg?.let { ToastUtils.shortToast(msg) }
    }


    /**
     * 获取ticket
     */
    private fun getTicketForChange(ticketParameters: String, callBack: (String?) -> Unit) {
        channelItem?.let {
            // The request body is JSON with galaxyType set from the channel's businessId and
            // ticketParameters taken from the channel, not from the method argument.
            val getRequestTicket =
                Gson().toJson(mapOf("galaxyType" to it.businessId, "ticketParameters" to it.ticketParameters))

            // Each response stores its data in ticket and then passes it to the callback, so a
            // null data value reaches the callback as null.
            mViewModel.getTicket(getRequestTicket).observe(this) { ticketInfo: HttpResponse<String> ->
                ticket = ticketInfo.data
                callBack(ticket)
            }
        }
    }


    private fun initObserver() {
        // The Boolean payload is not checked, so any refresh event runs this.
        LiveEventBus.get("approval_refresh", Boolean::class.java).observe(this) { isRefresh ->
            LogUtils.e("dev_log", "审批操作后回调")
            // The reset event has page 0 and empty strings; the A_SC observer in initStarEvent
            // stores it as selectMap[0], which replaces page 0's previous filter.
            LiveEventBus.get<Any>("A_SC").post(
                ApproveScreenEvent(
                    0,
                    "",
                    "",
                    ""
                )
            )
        }
    }

}
