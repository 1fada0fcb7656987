/*
 * Runs a CRM home screen with a header strip, a people filter, a date filter, and a ViewPager that
 * holds a workbench page and a dashboard page under a custom-styled TabLayout. A pull to refresh,
 * or the first lazy load, asks a HomePresent for shortcuts and notices, the selected workbench
 * cards and the selected dashboard cards. Replies come back by request tag to onDataSuccessed,
 * onRequestFailed or onBusinessFailed, which pass them to the header holder or to one of the two
 * pages. When the workbench card index arrives, the fragment sends one list request per known
 * selected card and counts the replies down, then sends the workbench page a final marker. Card
 * totals feed a badge on the workbench tab that shows only while the dashboard is on screen. RxBus
 * events are kept in a set and replayed as targeted reloads when the fragment is shown again.
 */
package com.telneria.xxf.mainTab.superHome

import android.Manifest
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.draredex.baselibrary.framework.views.EasyButton
import com.draredex.baselibrary.framework.views.EasyFrameLayout
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.telneria.xxf.R
import com.telneria.xxf.app.APPHelp
import com.telneria.xxf.app.CRMApiUrl.CRM_FOLLOW_TODO_GET_CLUESPAGE_LIST
import com.telneria.xxf.app.CRMApiUrl.CRM_FOLLOW_TODO_GET_CLUESPOOLPAGELIST
import com.telneria.xxf.app.CRMApiUrl.CRM_FOLLOW_TODO_GET_INDEXCARDCUSTOMERPAGE_LIST
import com.telneria.xxf.app.CRMApiUrl.CRM_FOLLOW_TODO_GET_INDEXCARDNOTALLOCATEDCUSTOMERPAGELIST
import com.telneria.xxf.app.CRMApiUrl.CRM_FOLLOW_TODO_GET_NOTALLOCATEDCLUESPAGELIST
import com.telneria.xxf.app.CRMApiUrl.CRM_FOLLOW_TODO_GET_NOTAUDITBUSINESSPAGELIST
import com.telneria.xxf.app.CRMApiUrl.CRM_FOLLOW_TODO_INDEX_CARDCUSTOMERPOOLLIST
import com.telneria.xxf.app.CRMApiUrl.CRM_FOLLOW_TODO_QUERY_HOMEPAGEUNREADFOLLOWRECORDLIST
import com.telneria.xxf.app.CRMApiUrl.CRM_HOME_GETSHORTCUT
import com.telneria.xxf.app.CRMApiUrl.CRM_HOME_GET_NOTICELIST
import com.telneria.xxf.app.CRMApiUrl.CRM_HOME_TOTALSTATISTICS
import com.telneria.xxf.app.CRMApiUrl.CRM_MENUCARD_INSTRUMENT_DASHBOARD
import com.telneria.xxf.app.CRMApiUrl.CRM_MENUCARD_INSTRUMENT_WORKBENCH
import com.telneria.xxf.app.CRMApiUrl.CRM_SCHEDULE_GETFOLLOWSCHEDULELIST
import com.telneria.xxf.app.CRMH5Help
import com.telneria.xxf.app.CRMRemberHelp
import com.telneria.xxf.app.entry.OCRData
import com.telneria.xxf.base.BaseMainFragment
import com.telneria.xxf.dialog.CardCaseAddDialog
import com.telneria.xxf.dialog.HomeQuickEntryMenuDialog
import com.telneria.xxf.mainTab.bookpick.BookPickFragment
import com.telneria.xxf.mainTab.home.entry.CustomCardData
import com.telneria.xxf.mainTab.home.entry.FunctionCustomEvent
import com.telneria.xxf.mainTab.home.entry.HomeCustomCardEvent
import com.telneria.xxf.mainTab.home.entry.HomeTimeSelectEvent
import com.telneria.xxf.mainTab.home2.dialog.HomeCustomTimeDialog
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.BookCollectItem
import com.telneria.xxf.mainTab.mine.subCardcase.CardCaseNewFragment
import com.telneria.xxf.mainTab.mine.subSchedule.entry.MineScheduleEvent
import com.telneria.xxf.mainTab.superHome.adapter.SuperHomePagerAdapter
import com.telneria.xxf.mainTab.superHome.entry.HomeCardCluePageEntry
import com.telneria.xxf.mainTab.superHome.entry.HomeCluesPoolBulletEntry
import com.telneria.xxf.mainTab.superHome.entry.HomeFollowRecordEntry
import com.telneria.xxf.mainTab.superHome.entry.HomeItemRefreshEvent
import com.telneria.xxf.mainTab.superHome.present.HomePresent
import com.telneria.xxf.mainTab.superHome.unitCell.HomeFuncHeadHolder
import com.telneria.xxf.mainTab.superHome.view.HomeIndicatorDrawable
import com.telneria.xxf.mainTab.utils.CRMFunctionUtils
import com.telneria.xxf.utils.CRMTimeUtils
import com.telneria.xxf.views.EasyRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.platform.h5.pulgin.bus.RxBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import java.text.DateFormat
import java.text.SimpleDateFormat

/**
 * Implements the pull-to-refresh listener and the people picker's confirm callback, so both report
 * straight back into this fragment. State is shared across all callbacks: the card maps built from
 * the last index replies, the batch counter, the two badge counters, and the current filters
 * (selected people, time range, team types) that every statistics request reads.
 */
class SuperHomeFragment : BaseMainFragment(), OnRefreshListener, BookPickFragment.OnBookPickConfirmClickListener {
    /**
     * 已切换过的标签标记：1 仪表盘，2 工作台
     */
    var mIsHintTab: Int = 0
    private lateinit var mSuperHomePresent: HomePresent
    /**
     * Header holder that receives shortcut and notice replies, and also statistics request
     * failures.
     */
    private lateinit var mHomeHeadHolder: HomeFuncHeadHolder
    /**
     * Pager pages in index order. Element 0 is the workbench page and element 1 is the dashboard
     * page. Every cast in this class relies on this order matching WorkbenchFragmentIndex and
     * InstrumentPanelIndex.
     */
    private lateinit var mHomePagerFragments: List<Fragment>
    private lateinit var mTvWorkTab: TextView
    private lateinit var mTvInstrumentTab: TextView
    /**
     * Badge view inside the workbench tab's custom view. Only updateWorkTipNum changes its text
     * and visibility.
     */
    private lateinit var mTvWorkTabCount: TextView
    /**
     * Maps each selected workbench card code to its order number and is rebuilt on each successful
     * workbench index reply. Its keys decide which card lists are requested, and whether a
     * replayed event can reload one card or needs a full refresh.
     */
    val mHomeWorkCardMap = HashMap<String, Int>()
    /**
     * Maps each selected dashboard card code to its order number and is rebuilt on each dashboard
     * index reply. When the reply selects no cards, the statistics request is skipped.
     */
    val mHomeInstrumentCardMap = HashMap<String, Int>()
    /**
     * Replies still outstanding in the current workbench card batch. It is set to the number of
     * selected cards and lowered by one for each batch success or failure.
     */
    private var mWorkCardRequestCount: Int = 0
    /**
     * Badge counters. A sum of card totals taken while the dashboard is showing goes into
     * mUnReadCount, and one taken while the workbench is showing goes into mReadCount. The badge
     * shows mUnReadCount minus mReadCount.
     */
    private var mUnReadCount: Int = 0
    private var mReadCount: Int = 0

    companion object {
        /**
         * Page positions. They must agree with the order of mHomePagerFragments and with the
         * indexes used into the adapter's tab title list.
         */
        const val WorkbenchFragmentIndex = 0
        const val InstrumentPanelIndex = 1
        const val WorkbenchFragmentIndexF = 2
        /**
         * Team type values passed to the statistics request. The fields mTeamDistributionType and
         * mTeamTripTypeType both start at the plane value 2.
         */
        const val TeamDistributionActualType = 1
        const val TeamDistributionPlaneType = 2
        const val TeamTripActualType = 1
        const val TeamTripPlaneType = 2
        /**
         * Pseudo request tag sent to the workbench page with null data once every card list in a
         * batch has replied or failed.
         */
        const val SuperHomeWorkCardFinalID = "HomeWorkCardFinalID"
        const val CardListCriticalNum = 3
        @JvmStatic
        fun newInstance(): SuperHomeFragment {
            return SuperHomeFragment()
        }

        val mPermissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

    /**
     * Creates the single presenter that issues every request in this class and registers it with
     * the base fragment.
     */
    override fun initPresenter() {
        mSuperHomePresent = HomePresent()
        addPresenter(mSuperHomePresent)
    }

    /**
     * Each subscription is added as a disposable of the base fragment. FunctionCustomEvent reloads
     * the header at once. Every other event only records a key in mHomeWorkCardEventSet, which
     * collapses repeated events, and onEventOptimizeRequest turns those keys into requests when
     * the fragment is shown again.
     */
    override fun registerRxBus() {
        addDisposable(
            RxBus.getDefault().toObservable(FunctionCustomEvent::class.java)
                .subscribe { event: FunctionCustomEvent? ->
                    onRefreshHeadFunc()
                })
        addDisposable(
            RxBus.getDefault().toObservable(HomeCustomCardEvent::class.java)
                .subscribe { event: HomeCustomCardEvent? ->
                    when (event!!.getFragmentIndex()) {
                        WorkbenchFragmentIndex -> mHomeWorkCardEventSet.add(
                            CRM_MENUCARD_INSTRUMENT_WORKBENCH
                        )
                        InstrumentPanelIndex -> mHomeWorkCardEventSet.add(
                            CRM_MENUCARD_INSTRUMENT_DASHBOARD
                        )
                    }
                })

        addDisposable(
            RxBus.getDefault().toObservable(MineScheduleEvent::class.java)
                .subscribe { mineScheduleEvent: MineScheduleEvent? ->
                    when (mineScheduleEvent!!.getType()) {
                        101 -> mHomeWorkCardEventSet.add(
                            "workbench_card_schedule"
                        )
                        102 -> mHomeWorkCardEventSet.add(
                            "workbench_card_schedule"
                        )
                        103 -> mHomeWorkCardEventSet.add(
                            "workbench_card_schedule"
                        )
                    }
                })

        addDisposable(
            RxBus.getDefault().toObservable(HomeItemRefreshEvent::class.java)
                .subscribe { homeItemRefreshEvent: HomeItemRefreshEvent? ->
                    when (homeItemRefreshEvent!!.getType()) {
                        "workbench_card_follow_record" -> mHomeWorkCardEventSet.add(
                            "workbench_card_follow_record"
                        )
                    }
                })
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_super_home_fragment_layout
    }

    /**
     * Builds the header, the two pages and the tabs, then restores the last selected tab. The tab
     * title views are lateinit and are assigned only inside the getTabAt blocks, so setTabTipStyle
     * and updateWorkTipNum must run after those blocks.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setSwipeBackEnable(false)
        // Shows the logged-in user's name when user data exists. Otherwise the label keeps the
        // text from the layout.
        var userData = APPHelp.getInstance().getUserData()
        userData?.let {
            val tvName = view!!.findViewById<TextView>(R.id.tv_user_name)
            tvName!!.text = it.userName
        }
        val refreshLayout = view!!.findViewById<EasyRefreshLayout>(R.id.smartRecyclerView)
        refreshLayout.setOnRefreshListener(this)
        val parentView = view!!.findViewById<EasyFrameLayout>(R.id.fly_func_head_parent_stub)
        mHomeHeadHolder = HomeFuncHeadHolder(parentView).apply {
            onAttachFragment(this@SuperHomeFragment)
        }
        // Each page gets this fragment as its parent and the map object it reads card order from.
        // The maps are still empty at this point and are filled later by the index replies.
        val superHomeFragment = SuperHomeWorkbenchFragment.newInstance().apply {
            initParentFragment(this@SuperHomeFragment)
            initHomeWorkCardMap(mHomeWorkCardMap)
        }
        val superHomeInstrumentPanelFragment = SuperHomeInstrumentPanelFragment.newInstance().apply {
            initParentFragment(this@SuperHomeFragment)
            initHomeInstrumentCardMap(mHomeInstrumentCardMap)
        }
        mHomePagerFragments = listOf(superHomeFragment, superHomeInstrumentPanelFragment)
        val viewPager = view!!.findViewById<ViewPager>(R.id.home_viewPager)
        // The pages are built through childFragmentManager, so they belong to this fragment.
        viewPager.adapter = SuperHomePagerAdapter(childFragmentManager, mHomePagerFragments)
        val tabLayout = view!!.findViewById<TabLayout>(R.id.home_tabLayout)
        tabLayout.tabGravity = TabLayout.GRAVITY_START
        tabLayout.tabMode = TabLayout.MODE_FIXED
        tabLayout.setSelectedTabIndicator(HomeIndicatorDrawable())
        // This call creates the tabs from the adapter, so the custom views below can only be
        // attached after it. The getTabAt calls throw if the adapter has fewer than two pages.
        tabLayout.setupWithViewPager(view!!.findViewById<ViewPager>(R.id.home_viewPager))
        tabLayout.getTabAt(WorkbenchFragmentIndex)!!.apply {
            setCustomView(R.layout.crm_super_home_tab_layout)
            mTvWorkTab = customView!!.findViewById<TextView>(R.id.tv_tab_title)
            mTvWorkTab.text = SuperHomePagerAdapter.mTabTitleList[WorkbenchFragmentIndex]
            mTvWorkTabCount = customView!!.findViewById(R.id.tv_tab_red_count)
            // Returning false leaves the touch unconsumed, so the analytics event is logged and
            // the tab still selects normally.
            customView!!.setOnTouchListener { _, _ ->
                CRMH5Help.getInstance()
                    .clickBuriedPoint("crm_home_workbench_btn_click", "点击工作台")
                false
            }
        }
        tabLayout.getTabAt(InstrumentPanelIndex)!!.apply {
            setCustomView(R.layout.crm_super_home_tab_layout)
            mTvInstrumentTab = customView!!.findViewById<TextView>(R.id.tv_tab_title)
            mTvInstrumentTab.text = SuperHomePagerAdapter.mTabTitleList[InstrumentPanelIndex]
            customView!!.setOnTouchListener { _, _ ->
                CRMH5Help.getInstance().clickBuriedPoint(
                    "crm_home_instrumentPanel_btn_click",
                    "点击仪表盘"
                )
                false
            }
        }
        // The restored position is applied here, and the tab style, filter visibility and badge
        // are also set here for that position.
        val position = CRMRemberHelp.getSuperHomeTabPosition()
        viewPager.currentItem = position
        setTabTipStyle(position)
        showInstrumentLables(position)
        updateWorkTipNum()
    }

    /**
     * Bolds only the selected tab's title and ORs the selected tab's bit into mIsHintTab. Example:
     * starting on the workbench gives 0 or 2 = 2, and swiping to the dashboard then gives 2 or 1 =
     * 3. Calls here only add bits.
     */
    private fun setTabTipStyle(position: Int) {
        mTvWorkTab.typeface = if (position == WorkbenchFragmentIndex) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        mTvInstrumentTab.typeface =
            if (position == InstrumentPanelIndex) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        mIsHintTab =
            if (position == InstrumentPanelIndex) mIsHintTab or 0x1 else mIsHintTab or 0x2
    }

    /**
     * Sums all card totals in mHomeWorkCardNumMap, stores the sum in the counter for the page now
     * showing, then redraws the badge. Example: totals of 2 and 3 while on the workbench set
     * mReadCount to 5.
     */
    private fun setWorkTipNum() {
        val viewPager = view!!.findViewById<ViewPager>(R.id.home_viewPager)
        if (viewPager!!.currentItem == InstrumentPanelIndex) {
            mUnReadCount = 0
            mHomeWorkCardNumMap.forEach { entry ->
                mUnReadCount += entry.value
            }
        } else {
            mReadCount = 0
            mHomeWorkCardNumMap.forEach { entry ->
                mReadCount += entry.value
            }
        }
        updateWorkTipNum()
    }

    /**
     * On the dashboard, the badge shows how far the card totals have risen since they were last
     * summed on the workbench. On the workbench, both counters are set to the larger of the two
     * and the badge is hidden, so the next dashboard visit starts from a difference of zero.
     * Example: mReadCount 5 and a new dashboard sum of 8 show "·3", and a difference of 120 shows
     * "·99+". A difference of zero or less hides the badge but keeps its old text.
     */
    private fun updateWorkTipNum() {
        val viewPager = view!!.findViewById<ViewPager>(R.id.home_viewPager)
        if (viewPager!!.currentItem == InstrumentPanelIndex) {
            val mWorkNum = mUnReadCount - mReadCount
            mTvWorkTabCount.text = if (mWorkNum > 99) "·99+" else "·$mWorkNum"
            mTvWorkTabCount.visibility = if (mWorkNum > 0) View.VISIBLE else View.GONE
        } else {
            mReadCount = Math.max(mReadCount, mUnReadCount)
            mUnReadCount = mReadCount
            mTvWorkTabCount.visibility = View.GONE
        }
    }

    /**
     * The people filter and date filter apply to the dashboard, so they show only on that page.
     * INVISIBLE is used instead of GONE, so they keep their space in the header. The selected page
     * is then notified through onBeginBuried.
     */
    private fun showInstrumentLables(position: Int) {
        val mLlyMyTipParent = view!!.findViewById<FrameLayout>(R.id.lly_my_tip_parent)
        mLlyMyTipParent.visibility =
            if (InstrumentPanelIndex == position) View.VISIBLE else View.INVISIBLE
        val mLlyDataSelectParent = view!!.findViewById<FrameLayout>(R.id.lly_data_select_parent)
        mLlyDataSelectParent.visibility =
            if (InstrumentPanelIndex == position) View.VISIBLE else View.INVISIBLE
        if (position == WorkbenchFragmentIndex) {
            (mHomePagerFragments[0] as SuperHomeWorkbenchFragment).onBeginBuried()
        } else {
            (mHomePagerFragments[1] as SuperHomeInstrumentPanelFragment).onBeginBuried()
        }
    }

    /**
     * The first load reuses the pull-to-refresh path, passing the refresh layout as the argument
     * that onRefresh ignores.
     */
    override fun initLazyData(savedInstanceState: Bundle?) {
        val smartRecyclerView = view!!.findViewById<EasyRefreshLayout>(R.id.smartRecyclerView)
        onRefresh(smartRecyclerView)
    }

    /**
     * Starts three independent request chains: header shortcuts and notices, the workbench card
     * index, and the dashboard card index. The spinner is stopped by replies in the dashboard
     * chain.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefreshHeadFunc()
        onRefreshWorkCardIndex()
        onRefreshInstrumentCardIndex()
    }

    private fun onRefreshHeadFunc() {
        mSuperHomePresent.shortList()
        mSuperHomePresent.getNoticeList()
    }

    private fun onRefreshWorkCardIndex() {
        mSuperHomePresent.menuWorkCards()
    }

    /**
     * Sends one list request for each of nine known card codes found in the latest workbench
     * index. These calls pass no tag argument, unlike the replays in onEventOptimizeRequest. With
     * no selected cards the counter is already zero, and the check with reduce 0 sends the final
     * marker at once.
     */
    private fun onRefreshWorkCardList() {
        if (mWorkCardRequestCount > 0) {
            if (mHomeWorkCardMap.containsKey("workbench_card_follow_record")) {
                mSuperHomePresent.queryHomePageUnReadFollowRecordList()
            }
            if (mHomeWorkCardMap.containsKey("workbench_card_check_business")) {
                mSuperHomePresent.getNotAuditBusinessPageList()
            }
            if (mHomeWorkCardMap.containsKey("workbench_card_customer_sea")) {
                mSuperHomePresent.indexCardCustomerPoolList()
            }
            if (mHomeWorkCardMap.containsKey("workbench_card_allocate_customer")) {
                mSuperHomePresent.getIndexCardNotAllocatedCustomerPageList()
            }
            if (mHomeWorkCardMap.containsKey("workbench_card_follow_customer")) {
                mSuperHomePresent.getIndexCardCustomerPageList()
            }
            if (mHomeWorkCardMap.containsKey("workbench_card_allocate_clues")) {
                mSuperHomePresent.getNotAllocatedCluesPageList()
            }
            if (mHomeWorkCardMap.containsKey("workbench_card_follow_clues")) {
                mSuperHomePresent.getCluesPageList()
            }
            if (mHomeWorkCardMap.containsKey("workbench_card_clues_pool")) {
                mSuperHomePresent.getCluesPoolPageList()
            }
            if (mHomeWorkCardMap.containsKey("workbench_card_schedule")) {
                mSuperHomePresent.getTodayScheduleList()
            }
        } else {
            checkSuperHomeWorkCardIsFinal(0)
        }
    }

    /**
     * Lowers the batch counter by reduce. When the counter reaches zero or below, it sends
     * SuperHomeWorkCardFinalID with null data to the workbench page. Because the counter starts at
     * the number of selected cards, the marker depends on one batch reply or failure per selected
     * card. Example: three cards start the counter at 3, and the third reply brings it to 0.
     */
    private fun checkSuperHomeWorkCardIsFinal(reduce: Int = 1) {
        mWorkCardRequestCount -= reduce
        if (mWorkCardRequestCount <= 0) {
            (mHomePagerFragments[WorkbenchFragmentIndex] as SuperHomeWorkbenchFragment).onDataSuccessed(
                SuperHomeWorkCardFinalID, null
            )
        }
    }

    /**
     * Set to true once the user picks a time in the date dialog, and passed to every later
     * statistics request. Nothing in this class sets it back to false.
     */
    private var mNeedSalesRankingTime = false
    /**
     * Requests dashboard statistics under the given tag, using the current filters: the selected
     * people's keys, the time range and both team types.
     */
    fun onRefreshInstrumentCardData(requestTag: String = CRM_HOME_TOTALSTATISTICS) {
        mSuperHomePresent.homeCardLists(
            requestTag,
            mNeedSalesRankingTime,
            mSelectedUserMap.keys.toList(),
            mRequestTimeData,
            mTeamDistributionType,
            mTeamTripTypeType
        )
    }

    private fun onRefreshInstrumentCardIndex() {
        mSuperHomePresent.menuInstrumentCards()
    }

    /**
     * The back view uses the base helper for no-multi clicks, and the other views use the plain
     * helper. All clicks arrive in onClick(v, id).
     */
    override fun initEventListener() {
        setClickNoMultiListeners(view!!.findViewById<ImageView>(R.id.home_back))
        setClickListeners(
            view!!.findViewById<TextView>(R.id.tv_user_name),
            view!!.findViewById<ImageView>(R.id.iv_head_address),
            view!!.findViewById<FrameLayout>(R.id.lly_my_tip_parent),
            view!!.findViewById<EasyButton>(R.id.tv_my_tip),
            view!!.findViewById<FrameLayout>(R.id.lly_data_select_parent),
            view!!.findViewById<EasyButton>(R.id.tv_data_select),
            view!!.findViewById<FrameLayout>(R.id.fl_fast_entry)
        )
        val viewPager = view!!.findViewById<ViewPager>(R.id.home_viewPager)
        // Switching pages restyles the tabs, redraws the badge, toggles the dashboard filters, and
        // saves the position so initView can restore it next time.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                setTabTipStyle(position)
                updateWorkTipNum()
                showInstrumentLables(position)
                CRMRemberHelp.saveSuperHomeTabPosition(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    override fun onClick(v: View?, id: Int) {
        when (id) {
            // The back view logs the user out through APPHelp.
            R.id.home_back -> APPHelp.getInstance().toLoginOut(activity)
            R.id.tv_user_name -> CRMFunctionUtils.onCustomFuncItemClick(
                this@SuperHomeFragment,
                "userInfoMenuNo"
            )
            R.id.iv_head_address -> CRMFunctionUtils.onCustomFuncItemClick(
                this@SuperHomeFragment,
                "addressBook"
            )
            // Opens the people picker with the current selection preselected. The result comes
            // back through onPickConfirmClick.
            R.id.lly_my_tip_parent, R.id.tv_my_tip -> {
                val bookPickFragment: BookPickFragment = BookPickFragment.newInstance(
                    null,
                    false, mSelectedUserMap.keys.toList(), 0, false, true, false
                )
                bookPickFragment.mOnBookPickConfirmClickListener = this
                CRMFunctionUtils.onCustomFuncItemClick(
                    this@SuperHomeFragment,
                    bookPickFragment
                )
                CRMH5Help.getInstance().clickBuriedPoint("crm_home_bookList_filter_click", "点击首页人员筛选")
            }
            R.id.lly_data_select_parent, R.id.tv_data_select -> {
                // The date dialog is built once and then reused, so its listener is registered
                // only once.
                if (mHomeCustomTimeDialog == null) {
                    mHomeCustomTimeDialog = HomeCustomTimeDialog.newInstance(activity)
                    mHomeCustomTimeDialog!!.onTimeSelectedListener(object :
                        HomeCustomTimeDialog.OnTimeSelectedResultListener {
                        override fun onTimeSelectedCallBack(homeTimeSelectEvent: HomeTimeSelectEvent?) {
                            // A null selection changes nothing. A picked range replaces the button
                            // label and mRequestTimeData, turns on the sales ranking time flag for
                            // the dashboard page, and reloads everything, not only the dashboard.
                            homeTimeSelectEvent?.let {
                                view!!.findViewById<EasyButton>(R.id.tv_data_select).setText(
                                    it.tipName
                                )
                                mRequestTimeData = it
                                mNeedSalesRankingTime = true
                                (mHomePagerFragments[1] as SuperHomeInstrumentPanelFragment).onNeedSalesRankingTime(
                                    mNeedSalesRankingTime
                                )
                                val smartRecyclerView = view!!.findViewById<EasyRefreshLayout>(R.id.smartRecyclerView)
                                onRefresh(smartRecyclerView)
                            }
                        }
                    })
                }
                mHomeCustomTimeDialog!!.showDialog()
                CRMH5Help.getInstance().clickBuriedPoint("crm_home_time_filter_click", "点击首页日期筛选")
            }
            R.id.fl_fast_entry -> {
                showFastEntranceView()
            }
        }
    }

    /**
     * Creates the quick entry dialog on first use, and its pre-dismiss listener undoes the
     * dimming. Each opening dims the dashboard if it is showing, then updates the dialog's blurred
     * background, menu and permission data before showing it.
     */
    private fun showFastEntranceView() {
        // The empty run block makes the elvis branch run only when no dialog exists yet.
        mHomeQuickEntryMenuDialog?.run {
        } ?: run {
            mHomeQuickEntryMenuDialog = HomeQuickEntryMenuDialog.newInstance(activity)
            mHomeQuickEntryMenuDialog!!.init(this@SuperHomeFragment, requireActivity())
            mHomeQuickEntryMenuDialog!!.setOnPreDismissListener(object :
                HomeQuickEntryMenuDialog.OnPreDismissListener {
                override fun onDismiss() {
                    dealHomeInstrumentAlphaView(false)
                }
            })
        }
        dealHomeInstrumentAlphaView(true)
        mHomeQuickEntryMenuDialog!!.upGaussianBlurImageView()
        mHomeQuickEntryMenuDialog!!.upQuickEntryMenuAddView()
        mHomeQuickEntryMenuDialog!!.upCommonEditJurisdictionData()
        mHomeQuickEntryMenuDialog!!.showDialog()
    }

    /**
     * Only the dashboard page is dimmed; when the workbench page is showing, this call does
     * nothing.
     */
    private fun dealHomeInstrumentAlphaView(isAlpha: Boolean) {
        view!!.findViewById<ViewPager>(R.id.home_viewPager).apply {
            if (currentItem == InstrumentPanelIndex) {
                (mHomePagerFragments[InstrumentPanelIndex] as SuperHomeInstrumentPanelFragment).dealAlphaView(
                    isAlpha
                )
            }
        }
    }

    /**
     * People selected in the picker, keyed by map key. Each picker confirmation replaces the whole
     * selection, and every statistics request reads it.
     */
    var mSelectedUserMap = HashMap<String, BookCollectItem>()
    private var mHomeQuickEntryMenuDialog: HomeQuickEntryMenuDialog? = null
    /**
     * Sets the people filter label and reloads only the dashboard statistics. An empty selection
     * shows "全公司". More than one shows a count such as "3 个员工". Exactly one shows "我自己" when that
     * person's id matches the logged-in user, and otherwise the person's name.
     */
    override fun onPickConfirmClick(bookSelectedMap: HashMap<String, BookCollectItem>) {
        if (bookSelectedMap.isEmpty()) {
            view!!.findViewById<EasyButton>(R.id.tv_my_tip).text = "全公司"
        } else {
            view!!.findViewById<EasyButton>(R.id.tv_my_tip).text = if (bookSelectedMap.size > 1) {
                bookSelectedMap.size.toString() + " 个员工"
            } else {
                bookSelectedMap.values.toList()[0].run {
                    val userData = APPHelp.getInstance().getUserData()
                    if (userData != null && id == userData.id) {
                        "我自己"
                    } else {
                        userName
                    }
                }
            }
        }
        // The map is cleared and refilled in place rather than replaced, so code holding this same
        // map object sees the new selection.
        mSelectedUserMap.clear()
        mSelectedUserMap.putAll(bookSelectedMap)
        onRefreshInstrumentCardData()
    }

    /**
     * Passes every activity result to the card scanner helper. When the helper yields OCR data, a
     * new card case page opens with that data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        CardCaseAddDialog.handlerScanResult(
            this,
            object : CardCaseAddDialog.OCRResultListener {
                override fun onOCRScanResultCallBack(ocrData: OCRData) {
                    CRMFunctionUtils.onCustomFuncItemClick(
                        this@SuperHomeFragment,
                        CardCaseNewFragment.newInstance(ocrData)
                    );
                }
            }, requestCode, resultCode, data
        )
    }

    /**
     * Declared before mRequestTimeData because Kotlin runs property initializers in declaration
     * order, and the default range needs this format.
     */
    private var dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    /**
     * Default time filter, labelled 本月, that spans CRMTimeUtils' begin and end of the month, both
     * formatted with dateFormat.
     */
    var mRequestTimeData = HomeTimeSelectEvent(
        "本月",
        dateFormat.format(CRMTimeUtils.getBeginDayOfMonth()),
        dateFormat.format(CRMTimeUtils.getEndDayOfMonth())
    )

    /**
     * A workbench index failure gets only base handling. The counter is untouched because it is
     * only set after a successful index load. A dashboard failure also stops the spinner. For any
     * other tag, a failure counts against the batch only when the tag is a workbench card list
     * request tag.
     */
    override fun onRequestFailed(requestTag: String, e: CommonException?) {
        if (requestTag == CRM_MENUCARD_INSTRUMENT_WORKBENCH) {
            super.onRequestFailed(requestTag, e)
        } else if (requestTag == CRM_MENUCARD_INSTRUMENT_DASHBOARD) {
            super.onRequestFailed(requestTag, e)
            view!!.findViewById<EasyRefreshLayout>(R.id.smartRecyclerView)?.finishRefresh()
        } else if (requestTag == CRM_HOME_TOTALSTATISTICS) {
            super.onRequestFailed(requestTag, e)
            view!!.findViewById<EasyRefreshLayout>(R.id.smartRecyclerView)?.finishRefresh()
            mHomeHeadHolder.onRequestFailed(requestTag, e)
            (mHomePagerFragments[InstrumentPanelIndex] as SuperHomeInstrumentPanelFragment)
                .onRequestFailed(requestTag, e)
        } else {
            if (isWorkCardBatchTag(requestTag)) {
                checkSuperHomeWorkCardIsFinal()
            }
        }
    }

    private fun isWorkCardBatchTag(requestTag: String): Boolean {
        return requestTag == CRM_FOLLOW_TODO_QUERY_HOMEPAGEUNREADFOLLOWRECORDLIST ||
                requestTag == CRM_FOLLOW_TODO_GET_NOTAUDITBUSINESSPAGELIST ||
                requestTag == CRM_FOLLOW_TODO_INDEX_CARDCUSTOMERPOOLLIST ||
                requestTag == CRM_FOLLOW_TODO_GET_INDEXCARDNOTALLOCATEDCUSTOMERPAGELIST ||
                requestTag == CRM_FOLLOW_TODO_GET_INDEXCARDCUSTOMERPAGE_LIST ||
                requestTag == CRM_FOLLOW_TODO_GET_NOTALLOCATEDCLUESPAGELIST ||
                requestTag == CRM_FOLLOW_TODO_GET_CLUESPAGE_LIST ||
                requestTag == CRM_FOLLOW_TODO_GET_CLUESPOOLPAGELIST ||
                requestTag == CRM_SCHEDULE_GETFOLLOWSCHEDULELIST
    }

    /**
     * Handles errors that arrive with a code and message the same way onRequestFailed handles
     * exceptions, except that a statistics failure goes only to the dashboard page and not to the
     * header holder.
     */
    override fun onBusinessFailed(requestTag: String, code: Int, message: String?) {
        if (requestTag == CRM_MENUCARD_INSTRUMENT_WORKBENCH) {
            super.onBusinessFailed(requestTag, code, message)
        } else if (requestTag == CRM_MENUCARD_INSTRUMENT_DASHBOARD) {
            super.onBusinessFailed(requestTag, code, message)
            view!!.findViewById<EasyRefreshLayout>(R.id.smartRecyclerView)?.finishRefresh()
        } else if (requestTag == CRM_HOME_TOTALSTATISTICS) {
            super.onBusinessFailed(requestTag, code, message)
            view!!.findViewById<EasyRefreshLayout>(R.id.smartRecyclerView)?.finishRefresh()
            (mHomePagerFragments[InstrumentPanelIndex] as SuperHomeInstrumentPanelFragment)
                .onBusinessFailed(requestTag, code, message)
        } else {
            if (isWorkCardBatchTag(requestTag)) {
                checkSuperHomeWorkCardIsFinal()
            }
        }
    }

    /**
     * Routes each reply by request tag. Index replies rebuild the card maps. Batch card replies go
     * to the workbench page, count down the batch and store the card's total for the badge.
     * Statistics replies stop the spinner and go to the dashboard page.
     */
    override fun onDataSuccessed(requestTag: String?, data: Any?) {
        when {
            requestTag == CRM_HOME_GETSHORTCUT -> mHomeHeadHolder.onDataSuccessed(requestTag, data)
            requestTag == CRM_HOME_GET_NOTICELIST -> mHomeHeadHolder.onDataSuccessed(
                requestTag,
                data
            )
            requestTag == CRM_MENUCARD_INSTRUMENT_WORKBENCH -> {
                // Both maps are cleared first, so cards removed since the last index are no longer
                // requested and no longer count toward the badge.
                mHomeWorkCardMap.clear()
                mHomeWorkCardNumMap.clear()
                (data as CustomCardData?)?.also { ncd ->
                    ncd.hasSelectCard?.also {
                        // A null card code throws here. Each selected card enters the count map at
                        // 0, so the badge sum starts from zero until that card's list replies.
                        if (it?.isNotEmpty() == true) {
                            it.forEach { cc ->
                                mHomeWorkCardMap[cc.code!!] = cc.orderNum
                                mHomeWorkCardNumMap[cc.code!!] = 0
                            }
                        }
                    }
                }
                (mHomePagerFragments[0] as SuperHomeWorkbenchFragment).onDataSuccessed(
                    requestTag,
                    data
                )
                // On the dashboard, only the new-sum counter is reset, so the next difference is
                // measured against the last workbench sum. On the workbench, both counters are
                // reset.
                val viewPager = view!!.findViewById<ViewPager>(R.id.home_viewPager)
                if (viewPager.currentItem == InstrumentPanelIndex) {
                    mUnReadCount = 0
                } else {
                    mReadCount = 0
                    mUnReadCount = 0
                }
                // The counter must be set before onRefreshWorkCardList, which reads it to choose
                // between sending requests and sending the final marker at once.
                mWorkCardRequestCount = mHomeWorkCardMap.size
                onRefreshWorkCardList()
            }
            requestTag == CRM_MENUCARD_INSTRUMENT_DASHBOARD -> {
                mHomeInstrumentCardMap.clear()
                (data as CustomCardData?)?.also { ncd ->
                    ncd.hasSelectCard?.also {
                        if (it?.isNotEmpty() == true) {
                            it.forEach { cc ->
                                mHomeInstrumentCardMap[cc.code!!] = cc.orderNum
                            }
                            // With selected cards, the statistics request follows, and the early
                            // return keeps the spinner running until its reply. With none, the
                            // spinner stops here and the dashboard page gets null statistics.
                            onRefreshInstrumentCardData()
                            return
                        }
                    }
                }
                view!!.findViewById<EasyRefreshLayout>(R.id.smartRecyclerView)?.finishRefresh()
                (mHomePagerFragments[InstrumentPanelIndex] as SuperHomeInstrumentPanelFragment)
                    .onDataSuccessed(CRM_HOME_TOTALSTATISTICS, null)
            }
            // A statistics reply, including one requested after a people or date change, stops the
            // spinner and goes to the dashboard page.
            requestTag == CRM_HOME_TOTALSTATISTICS -> {
                view!!.findViewById<EasyRefreshLayout>(R.id.smartRecyclerView)?.finishRefresh()
                (mHomePagerFragments[InstrumentPanelIndex] as SuperHomeInstrumentPanelFragment)
                    .onDataSuccessed(requestTag, data)
            }
            CRM_SCHEDULE_GETFOLLOWSCHEDULELIST == requestTag -> {
                (mHomePagerFragments[0] as SuperHomeWorkbenchFragment).onDataSuccessed(
                    requestTag,
                    data
                )
                // The batch counts down before this card's total is stored, so a final marker sent
                // now reaches the page before the badge update for this card. The later branches
                // follow the same order.
                checkSuperHomeWorkCardIsFinal()
                (data as List<*>?)?.run {
                    // The schedule card counts the items in its list, while the other cards use
                    // the total field of their reply.
                    mHomeWorkCardNumMap["workbench_card_schedule"] = size
                } ?: kotlin.run {
                    mHomeWorkCardNumMap["workbench_card_schedule"] = 0
                }
                setWorkTipNum()
            }
            // Single-card reload replayed by onEventOptimizeRequest under its own tag. It updates
            // the card and the badge but leaves the batch counter alone.
            requestTag == "workbench_card_schedule" -> {
                (mHomePagerFragments[0] as SuperHomeWorkbenchFragment).onDataSuccessed(
                    requestTag,
                    data
                )
                (data as List<*>?)?.run {
                    mHomeWorkCardNumMap["workbench_card_schedule"] = size
                } ?: kotlin.run {
                    mHomeWorkCardNumMap["workbench_card_schedule"] = 0
                }
                setWorkTipNum()
            }
            // The clue, customer and business card replies follow one pattern, each storing its
            // reply's total under its own card code.
            requestTag == CRM_FOLLOW_TODO_GET_CLUESPAGE_LIST -> {
                (mHomePagerFragments[0] as SuperHomeWorkbenchFragment).onDataSuccessed(
                    requestTag,
                    data
                )
                checkSuperHomeWorkCardIsFinal()
                (data as HomeCardCluePageEntry.CardClueData?)?.run {
                    mHomeWorkCardNumMap["workbench_card_follow_clues"] = total
                } ?: kotlin.run {
                    mHomeWorkCardNumMap["workbench_card_follow_clues"] = 0
                }
                setWorkTipNum()
            }
            requestTag == CRM_FOLLOW_TODO_GET_INDEXCARDCUSTOMERPAGE_LIST -> {
                (mHomePagerFragments[0] as SuperHomeWorkbenchFragment).onDataSuccessed(
                    requestTag,
                    data
                )
                checkSuperHomeWorkCardIsFinal()
                (data as HomeCardCluePageEntry.CardClueData?)?.run {
                    mHomeWorkCardNumMap["workbench_card_follow_customer"] = total
                } ?: kotlin.run {
                    mHomeWorkCardNumMap["workbench_card_follow_customer"] = 0
                }
                setWorkTipNum()
            }
            requestTag == CRM_FOLLOW_TODO_GET_NOTALLOCATEDCLUESPAGELIST -> {
                (mHomePagerFragments[WorkbenchFragmentIndex] as SuperHomeWorkbenchFragment).onDataSuccessed(
                    requestTag,
                    data
                )
                checkSuperHomeWorkCardIsFinal()
                (data as HomeCardCluePageEntry.CardClueData?)?.run {
                    mHomeWorkCardNumMap["workbench_card_allocate_clues"] = total
                } ?: kotlin.run {
                    mHomeWorkCardNumMap["workbench_card_allocate_clues"] = 0
                }
                setWorkTipNum()
            }
            requestTag == CRM_FOLLOW_TODO_GET_INDEXCARDNOTALLOCATEDCUSTOMERPAGELIST -> {
                (mHomePagerFragments[WorkbenchFragmentIndex] as SuperHomeWorkbenchFragment).onDataSuccessed(
                    requestTag,
                    data
                )
                checkSuperHomeWorkCardIsFinal()
                (data as HomeCardCluePageEntry.CardClueData?)?.run {
                    mHomeWorkCardNumMap["workbench_card_allocate_customer"] = total
                } ?: kotlin.run {
                    mHomeWorkCardNumMap["workbench_card_allocate_customer"] = 0
                }
                setWorkTipNum()
            }
            requestTag == CRM_FOLLOW_TODO_GET_NOTAUDITBUSINESSPAGELIST -> {
                (mHomePagerFragments[WorkbenchFragmentIndex] as SuperHomeWorkbenchFragment).onDataSuccessed(
                    requestTag,
                    data
                )
                checkSuperHomeWorkCardIsFinal()
                (data as HomeCardCluePageEntry.CardClueData?)?.run {
                    mHomeWorkCardNumMap["workbench_card_check_business"] = total
                } ?: kotlin.run {
                    mHomeWorkCardNumMap["workbench_card_check_business"] = 0
                }
                setWorkTipNum()
            }
            requestTag == CRM_FOLLOW_TODO_GET_CLUESPOOLPAGELIST -> {
                (mHomePagerFragments[WorkbenchFragmentIndex] as SuperHomeWorkbenchFragment).onDataSuccessed(
                    requestTag,
                    data
                )
                checkSuperHomeWorkCardIsFinal()
                (data as HomeCluesPoolBulletEntry.HomeCluesPoolBulletData?)?.run {
                    mHomeWorkCardNumMap["workbench_card_clues_pool"] = total
                } ?: kotlin.run {
                    mHomeWorkCardNumMap["workbench_card_clues_pool"] = 0
                }
                setWorkTipNum()
            }
            requestTag == CRM_FOLLOW_TODO_INDEX_CARDCUSTOMERPOOLLIST -> {
                (mHomePagerFragments[WorkbenchFragmentIndex] as SuperHomeWorkbenchFragment).onDataSuccessed(
                    requestTag,
                    data
                )
                checkSuperHomeWorkCardIsFinal()
                (data as HomeCluesPoolBulletEntry.HomeCluesPoolBulletData?)?.run {
                    mHomeWorkCardNumMap["workbench_card_customer_sea"] = total
                } ?: kotlin.run {
                    mHomeWorkCardNumMap["workbench_card_customer_sea"] = 0
                }
                setWorkTipNum()
            }
            requestTag == CRM_FOLLOW_TODO_QUERY_HOMEPAGEUNREADFOLLOWRECORDLIST ||
                    requestTag == "workbench_card_follow_record" ->
            {
                (mHomePagerFragments[WorkbenchFragmentIndex] as SuperHomeWorkbenchFragment).onDataSuccessed(
                    requestTag,
                    data
                )
                // Only the batch tag counts down. The replay tag from onEventOptimizeRequest
                // shares the rest of this branch.
                if (CRM_FOLLOW_TODO_QUERY_HOMEPAGEUNREADFOLLOWRECORDLIST == requestTag) {
                    checkSuperHomeWorkCardIsFinal()
                }
                (data as HomeFollowRecordEntry.HomeFollowRecordData?)?.run {
                    mHomeWorkCardNumMap["workbench_card_follow_record"] = total
                } ?: kotlin.run {
                    mHomeWorkCardNumMap["workbench_card_follow_record"] = 0
                }
                setWorkTipNum()
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun isDefaultStatusBarLightMode(): Boolean {
        return true
    }

    override fun isSpaceStatusHeight(): Boolean {
        return false
    }

    /**
     * Maps each card code to the latest total stored from its reply. setWorkTipNum sums these
     * totals for the badge.
     */
    val mHomeWorkCardNumMap = HashMap<String, Int>()
    var mTeamDistributionType = TeamDistributionPlaneType
    var mTeamTripTypeType = TeamTripPlaneType
    /**
     * Keys recorded by RxBus events. onEventOptimizeRequest removes each key as it handles it.
     */
    val mHomeWorkCardEventSet = HashSet<String>()
    private var mHomeCustomTimeDialog: HomeCustomTimeDialog? = null

    /**
     * Replays the recorded events each time the fragment becomes visible again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            onEventOptimizeRequest()
        }
    }

    /**
     * Turns the recorded keys into the smallest reload needed. An index key reloads that page's
     * card index. A card key reloads just that card under a replay tag that leaves the batch
     * counter alone. A card that was not in the last workbench index has no single-card branch to
     * update, so it gets a full refresh instead.
     */
    private fun onEventOptimizeRequest() {
        if (mHomeWorkCardEventSet.isNotEmpty()) {
            if (mHomeWorkCardEventSet.contains(CRM_MENUCARD_INSTRUMENT_WORKBENCH)) {
                mHomeWorkCardEventSet.remove(CRM_MENUCARD_INSTRUMENT_WORKBENCH)
                onRefreshWorkCardIndex()
            }
            if (mHomeWorkCardEventSet.contains(CRM_MENUCARD_INSTRUMENT_DASHBOARD)) {
                mHomeWorkCardEventSet.remove(CRM_MENUCARD_INSTRUMENT_DASHBOARD)
                onRefreshInstrumentCardIndex()
            }
            // mHomeWorkCardMap是上次index成功后判断订阅的
            if (mHomeWorkCardEventSet.contains("workbench_card_follow_record")) {
                mHomeWorkCardEventSet.remove("workbench_card_follow_record")
                if (!mHomeWorkCardMap.containsKey("workbench_card_follow_record")) {
                    val smartRecyclerView = view!!.findViewById<EasyRefreshLayout>(R.id.smartRecyclerView)
                    onRefresh(smartRecyclerView)
                    // The full refresh returns at once, leaving any schedule key in the set for
                    // the next time the fragment is shown.
                    return
                }
                mSuperHomePresent.queryHomePageUnReadFollowRecordList(
                    "workbench_card_follow_record"
                )
            }
            if (mHomeWorkCardEventSet.contains("workbench_card_schedule")) {
                mHomeWorkCardEventSet.remove("workbench_card_schedule")
                if (mHomeWorkCardMap.containsKey("workbench_card_schedule")) {
                    // Passes the replay tag so the reply lands in the single-card schedule branch
                    // instead of the batch branch.
                    mSuperHomePresent.getTodayScheduleList("workbench_card_schedule")
                } else {
                    val smartRecyclerView = view!!.findViewById<EasyRefreshLayout>(R.id.smartRecyclerView)
                    onRefresh(smartRecyclerView)
                }
            }
        }
    }
}
