/*
 * Hosts a CRM home screen that logs in with a ticket and then shows a pager of two child
 * fragments: a workbench of to-do cards and an instrument panel of statistics cards. A shortcut
 * header and a badge on the workbench tab sit above the pager. The arguments' ticket drives a
 * tenant lookup, then a ticket login, then a user-info request; when that succeeds, a full refresh
 * asks the presenter for the header, the workbench card menu and the dashboard card menu. Every
 * presenter answer comes back through onDataSuccessed, onRequestFailed or onBusinessFailed, keyed
 * by request URL or card code, and is routed to the header holder or a child fragment. The card
 * maps, the per-card count map, the set of pending refresh keys (filled by RxBus events and
 * drained on resume or unhide) and the batch request counter are the state these paths share.
 */
package com.telneria.xxf.aOutSDK

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.draredex.baselibrary.framework.views.EasyButton
import com.draredex.baselibrary.framework.views.EasyFrameLayout
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.telneria.xxf.R
import com.telneria.xxf.app.APPHelp
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.app.CRMH5Help
import com.telneria.xxf.app.CRMHelp
import com.telneria.xxf.app.CRMRemberHelp
import com.telneria.xxf.app.RemberHelp
import com.telneria.xxf.app.entry.OCRData
import com.telneria.xxf.base.CRMBaseFragment2
import com.telneria.xxf.dialog.CardCaseAddDialog
import com.telneria.xxf.dialog.CompanyChangeDialog
import com.telneria.xxf.dialog.HomeQuickEntryMenuDialog
import com.telneria.xxf.login.entry.LoginTenantsEntry
import com.telneria.xxf.login.presenter.AccountPresenter
import com.telneria.xxf.mainTab.bookpick.BookPickFragment
import com.telneria.xxf.mainTab.home.entry.CustomCardData
import com.telneria.xxf.mainTab.home.entry.FunctionCustomEvent
import com.telneria.xxf.mainTab.home.entry.HomeCustomCardEvent
import com.telneria.xxf.mainTab.home.entry.HomeTimeSelectEvent
import com.telneria.xxf.mainTab.home2.dialog.HomeCustomTimeDialog
import com.telneria.xxf.mainTab.mine.entry.UserInfoEvent
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.BookCollectItem
import com.telneria.xxf.mainTab.mine.subCardcase.CardCaseNewFragment
import com.telneria.xxf.mainTab.mine.subSchedule.entry.MineScheduleEvent
import com.telneria.xxf.mainTab.superHome.SuperHomeInstrumentPanelFragment
import com.telneria.xxf.mainTab.superHome.SuperHomeWorkbenchFragment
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

import io.reactivex.functions.Consumer

import java.lang.ref.WeakReference
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.HashMap

import kotlin.math.max

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * Acts as the presenters' result sink and as the pick listener for the member chooser. Child
 * fragments get a reference to it, and the host gets a weak one, through initParentFragment and
 * the business callback.
 */
class CRMHomeFragment : CRMBaseFragment2(), OnRefreshListener, BookPickFragment.OnBookPickConfirmClickListener,
    CoroutineScope by MainScope() {
    private lateinit var mLoginPresenter: AccountPresenter
    var mCRMBusinessCallback: CRMBusinessCallback? = null
    /**
     * Set once the view exists and handed to the business callback on re-login, so the callback
     * holds this fragment only weakly.
     */
    private var mCRMHomeFragmentReference: WeakReference<CRMHomeFragment>? = null
    private var mIsHomeCardNeedRefresh = false
    private lateinit var mSuperHomePresent: HomePresent
    private lateinit var mHomePagerFragments: List<Fragment>

    private lateinit var mTvWorkTab: TextView
    private lateinit var mTvInstrumentTab: TextView
    private lateinit var mTvWorkTabCount: TextView
    /**
     * mReadCount and mUnReadCount are both filled from the sum of mHomeWorkCardNumMap, depending
     * on which page is current. The badge shows their difference.
     */
    private var mReadCount = 0
    private var mUnReadCount = 0
    /**
     * Bit flags that are only ever set: 0x01 once the instrument page has been selected and 0x02
     * once any other page has been.
     */
    var mIsHintTab: Int = 0
    private var mHomeQuickEntryMenuDialog: HomeQuickEntryMenuDialog? = null
    private var mHomeCustomTimeDialog: HomeCustomTimeDialog? = null
    /**
     * Maps each selected workbench card code to its orderNum. Both maps are handed to the child
     * fragments in initView and are cleared and refilled in place rather than reassigned, so the
     * same instances stay shared.
     */
    val mHomeWorkCardMap = hashMapOf<String, Int>()
    val mHomeInstrumentCardMap = hashMapOf<String, Int>()
    private lateinit var mHomeHeadHolder: HomeFuncHeadHolder
    /**
     * Number of card list responses still outstanding in the current workbench batch. Each success
     * or failure of a batch request lowers it by one.
     */
    private var mWorkCardRequestCount = 0
    override fun initAppBefore() {
        CRMH5Help.getInstance().clickUnLoginBuriedPoint("crm_home_location_click", "启动")
    }

    /**
     * Every request method in this class goes through these lateinit presenters, so none of them
     * may run before this method.
     */
    override fun initPresenter() {
        mLoginPresenter = AccountPresenter()
        addPresenter(mLoginPresenter)
        mSuperHomePresent = HomePresent()
        addPresenter(mSuperHomePresent)
    }

    /**
     * All subscriptions go through addDisposable. Apart from the UserInfoEvent cases, the handlers
     * only record keys in mHomeWorkCardEventSet, and onEventOptimizeRequest acts on them later.
     */
    override fun registerRxBus() {
        addDisposable(RxBus.getDefault().toObservable(UserInfoEvent::class.java).subscribe(object : Consumer<UserInfoEvent> {
            override fun accept(data: UserInfoEvent) {
                when (data.type) {
                    104 -> {
                        // Pulls the same full refresh as a manual pull on the main refresh layout.
                        onRefresh(requireView().findViewById(R.id.smartRecyclerView))
                    }

                    105 -> {
                        // Shows the retry layout before asking the host for a fresh login.
                        updateAuthorized(true)
                        callReLoginCRM()
                    }
                }
            }

        })
        )
        addDisposable(RxBus.getDefault().toObservable(FunctionCustomEvent::class.java).subscribe(object : Consumer<FunctionCustomEvent> {
            override fun accept(event: FunctionCustomEvent) {
                onRefreshHeadFunc()
            }

        }))
        addDisposable(RxBus.getDefault().toObservable(HomeCustomCardEvent::class.java).subscribe(object : Consumer<HomeCustomCardEvent> {
            override fun accept(data: HomeCustomCardEvent) {
                // Index 0 marks the workbench card menu for reloading and index 1 marks the
                // dashboard card menu. Any other index is ignored.
                when (data.fragmentIndex) {
                    0 -> {
                        mHomeWorkCardEventSet.add(CRMApiUrl.CRM_MENUCARD_INSTRUMENT_WORKBENCH)
                    }

                    1 -> {
                        mHomeWorkCardEventSet.add(CRMApiUrl.CRM_MENUCARD_INSTRUMENT_DASHBOARD)
                    }

                }
            }
        }))

        addDisposable(RxBus.getDefault().toObservable(MineScheduleEvent::class.java).subscribe(object : Consumer<MineScheduleEvent> {
            override fun accept(data: MineScheduleEvent) {
                when (data.type) {
                    // All three schedule event types mark the same schedule card, and the set
                    // keeps only one entry.
                    101 -> mHomeWorkCardEventSet.add("workbench_card_schedule")
                    102 -> mHomeWorkCardEventSet.add("workbench_card_schedule")
                    103 -> mHomeWorkCardEventSet.add("workbench_card_schedule")
                }
            }
        }))
        addDisposable(RxBus.getDefault().toObservable(HomeItemRefreshEvent::class.java).subscribe(object : Consumer<HomeItemRefreshEvent> {
            override fun accept(data: HomeItemRefreshEvent) {
                when (data.type) {
                    "workbench_card_follow_record" -> mHomeWorkCardEventSet.add("workbench_card_follow_record")
                }
            }

        }))
    }

    override fun getContentLayoutId(): Int = R.layout.crm_fragment_main_home_out

    /**
     * 记录已更新首页数据
     */
    val mHomeWorkCardNumMap = hashMapOf<String, Int>()

    /**
     * 首页需要刷新
     */
    val mHomeWorkCardEventSet = hashSetOf<String>()
    /**
     * Builds the pager's two children before the adapter and the tabs need them, then restores the
     * saved page.
     */
    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<EasyRefreshLayout>(R.id.smartRecyclerView).setOnRefreshListener(this)
        mHomeHeadHolder = HomeFuncHeadHolder(requireView().findViewById<EasyFrameLayout>(R.id.fly_func_head_parent_stub)).apply {
            onAttachFragment(this@CRMHomeFragment)
        }
        synchronized(this) {
            // The list order fixes the page indexes that the rest of the class casts against:
            // index 0 is the workbench and index 1 is the instrument panel.
            mHomePagerFragments = listOf(SuperHomeWorkbenchFragment.newInstance().apply {
                initParentFragment(this@CRMHomeFragment)
                initHomeWorkCardMap(mHomeWorkCardMap)
            }, SuperHomeInstrumentPanelFragment.newInstance().apply {
                initParentFragment(this@CRMHomeFragment)
                initHomeInstrumentCardMap(mHomeInstrumentCardMap)
            })
        }
        requireView().findViewById<ViewPager>(R.id.home_viewPager).adapter = SuperHomePagerAdapter(childFragmentManager, mHomePagerFragments)
        requireView().findViewById<TabLayout>(R.id.home_tabLayout).tabGravity = TabLayout.GRAVITY_START
        requireView().findViewById<TabLayout>(R.id.home_tabLayout).tabMode = TabLayout.MODE_FIXED
        requireView().findViewById<TabLayout>(R.id.home_tabLayout).setSelectedTabIndicator(HomeIndicatorDrawable())
        requireView().findViewById<TabLayout>(R.id.home_tabLayout).setupWithViewPager(requireView().findViewById<ViewPager>(R.id.home_viewPager))
        // The non-null assertions on getTabAt rely on setupWithViewPager having created one tab
        // per adapter page.
        val mTabWork = requireView().findViewById<TabLayout>(R.id.home_tabLayout).getTabAt(0)!!
        mTabWork.setCustomView(R.layout.crm_super_home_tab_layout)
        mTvWorkTab = mTabWork.customView!!.findViewById(R.id.tv_tab_title)
        mTvWorkTab.text = SuperHomePagerAdapter.mTabTitleList[0]
        mTvWorkTabCount = mTabWork.customView!!.findViewById(R.id.tv_tab_red_count)
        // The touch listener returns true, so touches on the custom tab view are consumed there
        // and do not reach the tab's own click handling.
        mTabWork.customView!!.setOnTouchListener { _, _ -> true }
        val mTabInstrument = requireView().findViewById<TabLayout>(R.id.home_tabLayout).getTabAt(1)!!
        mTabInstrument.setCustomView(R.layout.crm_super_home_tab_layout)
        mTvInstrumentTab = mTabInstrument.customView!!.findViewById(R.id.tv_tab_title)
        mTvInstrumentTab.text = SuperHomePagerAdapter.mTabTitleList[1]
        mTabInstrument.customView!!.setOnTouchListener { _, _ -> true }
        val tabPosition = CRMRemberHelp.getSuperHomeTabPosition()
        // The current item must be set first, because updateWorkTipNum and later badge code read
        // currentItem to decide which counter to use.
        requireView().findViewById<ViewPager>(R.id.home_viewPager).currentItem = tabPosition
        setTabTipStyle(tabPosition)
        showInstrumentLables(tabPosition)
        updateWorkTipNum()
        mCRMHomeFragmentReference = WeakReference(this@CRMHomeFragment)

        // Without a registered business callback, pulling the retry layout only ends its refresh
        // animation; otherwise it starts a re-login.
        requireView().findViewById<EasyRefreshLayout>(R.id.retryRecyclerView).setOnRefreshListener {
            if (mCRMBusinessCallback == null) {
                requireView().findViewById<EasyRefreshLayout>(R.id.retryRecyclerView).finishRefresh(16)
            } else {
                callReLoginCRM()
            }
        }

    }


    /**
     * @param isUnAuthorized true 未授权
     */
    private fun updateAuthorized(isUnAuthorized: Boolean, errorHint: String? = "") {
        // Hides the main container in both cases. The retry layout and the hint text are shown
        // only when isUnAuthorized is true, and the default hint of an empty string clears any
        // earlier message.
        requireView().findViewById<FrameLayout>(R.id.root_container_holder).visibility = View.INVISIBLE
        requireView().findViewById<EasyRefreshLayout>(R.id.retryRecyclerView)?.isVisible = isUnAuthorized
        requireView().findViewById<TextView>(R.id.tv_empty_conent)?.isVisible = isUnAuthorized
        requireView().findViewById<TextView>(R.id.tv_empty_conent)?.text = errorHint
    }


    private fun setTabTipStyle(position: Int) {
        // The selected page's title is bold and the other is regular.
        mTvWorkTab.typeface = if (position == 0) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        mTvInstrumentTab.typeface = if (position == 1) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        if (position == 1) {
            mIsHintTab = mIsHintTab or 0x01
        } else {
            mIsHintTab = mIsHintTab or 0x02
        }
    }

    /**
     * 更新小蓝点提示
     */
    private fun setWorkTipNum() {
        // Example: on the workbench page the card counts sum to 5, so mReadCount becomes 5 and
        // updateWorkTipNum then sets mUnReadCount to 5. Later, on page 1, new counts sum to 8, so
        // mUnReadCount becomes 8 and the badge shows "·3".
        if (1 == requireView().findViewById<ViewPager>(R.id.home_viewPager).currentItem) {
            mUnReadCount = mHomeWorkCardNumMap.values.sum()
        } else {
            mReadCount = mHomeWorkCardNumMap.values.sum()
        }
        updateWorkTipNum()
    }

    private fun updateWorkTipNum() {
        // The badge appears only while page 1 is current and unread exceeds read. A difference of
        // 120 shows "·99+", and a difference of 0 or less hides the badge.
        if (1 == requireView().findViewById<ViewPager>(R.id.home_viewPager).currentItem) {
            val value = mUnReadCount - mReadCount
            mTvWorkTabCount.text = if (value > 99) "·99+" else "·$value"
            mTvWorkTabCount.visibility = if (value > 0) View.VISIBLE else View.GONE
        } else {
            // Leaving page 1 treats everything seen so far as read: both counters take the larger
            // value, so the next difference starts from zero.
            mReadCount = max(mReadCount, mUnReadCount)
            mUnReadCount = mReadCount
            mTvWorkTabCount.visibility = View.GONE
        }
    }

    private fun showInstrumentLables(position: Int) {
        // INVISIBLE rather than GONE keeps the space of the member and time selectors while the
        // workbench page is shown.
        requireView().findViewById<FrameLayout>(R.id.lly_my_tip_parent).visibility = if (1 == position) View.VISIBLE else View.INVISIBLE
        requireView().findViewById<FrameLayout>(R.id.lly_data_select_parent).visibility = if (1 == position) View.VISIBLE else View.INVISIBLE
        // Tells whichever child page is now visible to start its tracking.
        if (position == 0) {
            (mHomePagerFragments[0] as SuperHomeWorkbenchFragment).onBeginBuried()
        } else {
            (mHomePagerFragments[1] as SuperHomeInstrumentPanelFragment).onBeginBuried()
        }
    }

    override fun onResume() {
        super.onResume()
        // Resume and unhide both drain the pending refresh keys, so changes signalled while the
        // screen was away are applied when it returns.
        onEventOptimizeRequest()
    }

    override fun onHiddenChanged(ishidden: Boolean) {
        super.onHiddenChanged(ishidden)
        if (!ishidden) {
            onEventOptimizeRequest()
        }
    }

    /**
     * Handles each pending key once and removes it before acting. A menu key reloads that card
     * menu. A card key refreshes just that card when it is on the workbench; otherwise it falls
     * back to a full refresh.
     */
    private fun onEventOptimizeRequest() {
        if (mHomeWorkCardEventSet.isNotEmpty()) {
            if (mHomeWorkCardEventSet.contains(CRMApiUrl.CRM_MENUCARD_INSTRUMENT_WORKBENCH)) {
                mHomeWorkCardEventSet.remove(CRMApiUrl.CRM_MENUCARD_INSTRUMENT_WORKBENCH)
                onRefreshWorkCardIndex()
            }
            if (mHomeWorkCardEventSet.contains(CRMApiUrl.CRM_MENUCARD_INSTRUMENT_DASHBOARD)) {
                mHomeWorkCardEventSet.remove(CRMApiUrl.CRM_MENUCARD_INSTRUMENT_DASHBOARD)
                onRefreshInstrumentCardIndex()
            }
            if (mHomeWorkCardEventSet.contains("workbench_card_follow_record")) {
                mHomeWorkCardEventSet.remove("workbench_card_follow_record")
                // A full refresh covers every card, so the method returns early. A pending
                // schedule key then stays in the set until the next drain.
                if (!mHomeWorkCardMap.containsKey("workbench_card_follow_record")) {
                    onRefresh(requireView().findViewById(R.id.smartRecyclerView))
                    return
                } else {
                    // The card code is passed as the tag. onDataSuccessed accepts that code as a
                    // key and lowers the batch counter only for the URL key, so a single card
                    // refresh leaves mWorkCardRequestCount untouched.
                    mSuperHomePresent.queryHomePageUnReadFollowRecordList("workbench_card_follow_record")
                }
            }
            if (mHomeWorkCardEventSet.contains("workbench_card_schedule")) {
                mHomeWorkCardEventSet.remove("workbench_card_schedule")
                if (mHomeWorkCardMap.containsKey("workbench_card_schedule")) {
                    mSuperHomePresent.getTodayScheduleList("workbench_card_schedule")
                } else {
                    onRefresh(requireView().findViewById(R.id.smartRecyclerView))
                }
            }
        }
    }

    override fun isSpaceStatusHeight(): Boolean = false
    /**
     * Must stay declared above mRequestTimeData, because properties are initialised in declaration
     * order and that initializer formats with this instance.
     */
    private var dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    /**
     * The keys are passed both as the preselected ids of the member picker and as the user filter
     * of the statistics request. An empty map means no member filter.
     */
    var mSelectedUserMap: HashMap<String, BookCollectItem> = hashMapOf()
    /**
     * Must be called for the retry pull and the UserInfoEvent re-login path to reach the host;
     * otherwise callReLoginCRM does nothing.
     */
    fun registerBusinessCallback(businessCallback: CRMBusinessCallback) {
        mCRMBusinessCallback = businessCallback
    }

    override fun initData(savedInstanceState: Bundle?) {
        initLoginTenants()
    }

    private fun initLoginTenants() {
        // Throws when the fragment was created without the arguments that newInstance puts in
        // place.
        val token = arguments!!.getString(IntentTicketKey)!!
        mLoginPresenter.getLonginTenants(token)
    }

    /**
     * Any exception here, such as a missing argument, is only printed, and no login request is
     * made.
     */
    private fun initLogin(tenantId: String) {
        try {
            val token = arguments!!.getString(IntentTicketKey)!!
            val umengDeviceToken = arguments!!.getString(IntentDeviceTokenKey)!!
            CRMHelp.ticketLoginCRM(token, tenantId, umengDeviceToken, this@CRMHomeFragment)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun callReLoginCRM() {
        try {
            // Passes the weak self-reference so the host can answer with reLoginCRM or
            // reLoginCRMFailed. A null callback makes this call a no-op.
            mCRMBusinessCallback?.reLoginCRM(0, mCRMHomeFragmentReference)
        } catch (e: Exception) {
            // On failure the retry animation and the loading dialog are closed so the screen is
            // not left waiting.
            requireView().findViewById<EasyRefreshLayout>(R.id.retryRecyclerView).finishRefresh(16)

            dismissLoadingDialog()
        }
    }

    /**
     * Replaces both login arguments in place and restarts from the tenant lookup, so the whole
     * login chain runs again with the new ticket.
     */
    fun reLoginCRM(ticket: String) {
        try {
            arguments!!.putString(IntentTicketKey, ticket)
            arguments!!.putString(IntentDeviceTokenKey, RemberHelp.getUmengDeviceToken())
            initLoginTenants()
        } catch (e: Exception) {
            requireView().findViewById<EasyRefreshLayout>(R.id.retryRecyclerView).finishRefresh(16)

            dismissLoadingDialog()
        }
    }

    fun reLoginCRMFailed(msg: String?) {
        try {
            // A null message falls back to the generic error text. The finally block stops the
            // animation and the dialog even if updating the views throws.
            updateAuthorized(true, msg ?: "系统异常，请稍后重试")
        } finally {
            requireView().findViewById<EasyRefreshLayout>(R.id.retryRecyclerView)?.finishRefresh(16)
            dismissLoadingDialog()
        }
    }

    fun initHomeData() {
        onRefresh(requireView().findViewById(R.id.smartRecyclerView))
    }

    override fun initAnimationEndData() {

    }

    override fun initLazyData(savedInstanceState: Bundle?) {

    }

    /**
     * Ignores which layout triggered it. The pull animation on the main layout is finished by the
     * dashboard and statistics responses, not here.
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
     * Sends one list request for each selected card code it recognises. The counter was already
     * set to the size of the card map, and each response, success or failure, lowers it by one.
     */
    private fun onRefreshWorkCardList() {
        if (mWorkCardRequestCount > 0) {
            //获取未读的跟进记录
            if (mHomeWorkCardMap.containsKey("workbench_card_follow_record")) {
                mSuperHomePresent.queryHomePageUnReadFollowRecordList()
            }
            if (mHomeWorkCardMap.containsKey("workbench_card_check_business")) {
                //获取待审核的商机
                mSuperHomePresent.getNotAuditBusinessPageList()
            }
            if (mHomeWorkCardMap.containsKey("workbench_card_customer_sea")) {
                //公海
                mSuperHomePresent.indexCardCustomerPoolList()
            }
            if (mHomeWorkCardMap.containsKey("workbench_card_allocate_customer")) {
                //获取待分配的客户数
                mSuperHomePresent.getIndexCardNotAllocatedCustomerPageList()
            }
            if (mHomeWorkCardMap.containsKey("workbench_card_follow_customer")) {
                //获取未读客户的数据分页列表
                mSuperHomePresent.getIndexCardCustomerPageList()
            }
            if (mHomeWorkCardMap.containsKey("workbench_card_allocate_clues")) {
                //获取待分配的线索
                mSuperHomePresent.getNotAllocatedCluesPageList()
            }
            if (mHomeWorkCardMap.containsKey("workbench_card_follow_clues")) {
                //获取未读线索的数据分页列表
                mSuperHomePresent.getCluesPageList()
            }
            if (mHomeWorkCardMap.containsKey("workbench_card_clues_pool")) {
                //线索池数量
                mSuperHomePresent.getCluesPoolPageList()
            }
            if (mHomeWorkCardMap.containsKey("workbench_card_schedule")) {
                //获取今天日程
                mSuperHomePresent.getTodayScheduleList()
            }
        } else {
            // With no selected cards, a reduction of zero still reaches the completion check, so
            // the workbench receives its final signal at once.
            checkSuperHomeWorkCardIsFinal(0)
        }
    }

    /**
     * Example: three cards set the counter to 3. The responses take it to 2, then 1, then 0, and
     * only the third sends HomeWorkCardFinalID to the workbench page.
     */
    private fun checkSuperHomeWorkCardIsFinal(reduce: Int = 1) {
        mWorkCardRequestCount -= reduce
        if (mWorkCardRequestCount <= 0) {
            (mHomePagerFragments[0] as SuperHomeWorkbenchFragment).onDataSuccessed("HomeWorkCardFinalID", null)
        }
    }

    /**
     * 排行是否需要时间
     */
    private var mNeedSalesRankingTime = false

    /**
     * 请求的时间
     */
    var mRequestTimeData = HomeTimeSelectEvent("本月", dateFormat.format(CRMTimeUtils.getBeginDayOfMonth()), dateFormat.format(CRMTimeUtils.getEndDayOfMonth()))

    /**
     * 团队类型
     */
    var mTeamDistributionType = 2


    var mTeamTripTypeType = 2

    /**
     * All current selections (members, time range, ranking flag and team types) go with each
     * statistics request. The tag picks which result key the response arrives under.
     */
    fun onRefreshInstrumentCardData(requestTag: String = CRMApiUrl.CRM_HOME_TOTALSTATISTICS) {
        mSuperHomePresent.homeCardLists(requestTag, mNeedSalesRankingTime, mSelectedUserMap.keys.toList(), mRequestTimeData, mTeamDistributionType, mTeamTripTypeType)
    }

    private fun onRefreshInstrumentCardIndex() {
        mSuperHomePresent.menuInstrumentCards()
    }

    override fun initEventListener() {
        // onClick receives these views by id, and both the parent frame and its inner button lead
        // to the same action.
        setClickListeners(
            requireView().findViewById<FrameLayout>(R.id.lly_my_tip_parent),
            requireView().findViewById<EasyButton>(R.id.tv_my_tip),
            requireView().findViewById<FrameLayout>(R.id.lly_data_select_parent),
            requireView().findViewById<EasyButton>(R.id.tv_data_select),
            requireView().findViewById<FrameLayout>(R.id.fl_fast_entry)
        )
        requireView().findViewById<ViewPager>(R.id.home_viewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                setTabTipStyle(position)
                updateWorkTipNum()
                showInstrumentLables(position)
                // Saving the page here is what lets initView reopen the same page next time.
                CRMRemberHelp.saveSuperHomeTabPosition(position)
            }

        })
    }


    override fun onClick(v: View?, id: Int) {
        if (R.id.lly_my_tip_parent == id || R.id.tv_my_tip == id) {
            //我的
            val fragment = BookPickFragment.newInstance(pickedIds = mSelectedUserMap.keys.toList(), iNeedAuthFilter = true)
            fragment.mOnBookPickConfirmClickListener = this@CRMHomeFragment
            CRMFunctionUtils.onCustomFuncItemClick(this@CRMHomeFragment, fragment)
        } else if (R.id.lly_data_select_parent == id || R.id.tv_data_select == id) {
            //时间选择
            if (null == mHomeCustomTimeDialog) {
                mHomeCustomTimeDialog = HomeCustomTimeDialog.newInstance(activity)
                mHomeCustomTimeDialog!!.onTimeSelectedListener(object : HomeCustomTimeDialog.OnTimeSelectedResultListener {
                    override fun onTimeSelectedCallBack(homeTimeSelectEvent: HomeTimeSelectEvent?) {
                        if (null != homeTimeSelectEvent) {
                            requireView().findViewById<EasyButton>(R.id.tv_data_select).text = homeTimeSelectEvent.tipName
                            mRequestTimeData = homeTimeSelectEvent

                            // A picked range updates the button text, the request time and the
                            // ranking flag, tells the instrument page about the flag, and then
                            // runs a full refresh.
                            mNeedSalesRankingTime = true
                            (mHomePagerFragments[1] as SuperHomeInstrumentPanelFragment).onNeedSalesRankingTime(mNeedSalesRankingTime)
                            onRefresh(requireView().findViewById(R.id.smartRecyclerView))
                        }
                    }

                })
            }

            mHomeCustomTimeDialog!!.showDialog()
        } else if (R.id.fl_fast_entry == id) {
            //快捷入口
            showFastEntranceView()
        }
    }


    /**
     * The dialog is built and wired only once. Each show refreshes its blur image, menu and
     * permission data, and the instrument page is dimmed until the dialog's pre-dismiss callback
     * undoes it.
     */
    private fun showFastEntranceView() {
        if (null == mHomeQuickEntryMenuDialog) {
            mHomeQuickEntryMenuDialog = HomeQuickEntryMenuDialog.newInstance(activity)
            mHomeQuickEntryMenuDialog!!.init(this@CRMHomeFragment, activity!!)
            mHomeQuickEntryMenuDialog!!.setOnPreDismissListener(object : HomeQuickEntryMenuDialog.OnPreDismissListener {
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

    private fun dealHomeInstrumentAlphaView(isAlpha: Boolean) {
        // Only the instrument page is dimmed; on the workbench page this does nothing.
        if (1 == requireView().findViewById<ViewPager>(R.id.home_viewPager).currentItem) {
            (mHomePagerFragments[1] as SuperHomeInstrumentPanelFragment).dealAlphaView(isAlpha)
        }
    }

    /**
     * 选择确定成员返回
     */
    override fun onPickConfirmClick(bookSelectedMap: HashMap<String, BookCollectItem>) {
        // Example labels: an empty map gives "全公司", three members give "3 个员工", and a single
        // member gives "我自己" when its id equals the logged-in user's id and the member's userName
        // otherwise.
        if (bookSelectedMap.isEmpty()) {
            requireView().findViewById<EasyButton>(R.id.tv_my_tip).text = "全公司"
        } else {
            requireView().findViewById<EasyButton>(R.id.tv_my_tip).text = if (bookSelectedMap.size > 1) {
                "${bookSelectedMap.size} 个员工"
            } else {
                val item = bookSelectedMap.values.toList()[0]
                if (null != APPHelp.getInstance().userData && item.id == APPHelp.getInstance().userData.id) "我自己" else item.userName
            }
        }
        // The selection is replaced, not merged, before the statistics are requested again.
        mSelectedUserMap.clear()
        mSelectedUserMap.putAll(bookSelectedMap)
        onRefreshInstrumentCardData()
    }

    override fun onRequestFailed(s: String, exception: CommonException?) {
        when (s) {
            // Any failure in the login chain stops the retry animation and shows the retry layout
            // with the generic error text.
            CRMApiUrl.CRM_GETLONGINTENANTS_URL, CRMApiUrl.CRM_NEWLOGINWITHTICKET_URL, CRMApiUrl.CRM_LOGINWITHTICKET_URL, CRMApiUrl.CRM_GET_USER_INFO -> {
                super.onRequestFailed(s, exception)
                requireView().findViewById<EasyRefreshLayout>(R.id.retryRecyclerView)?.finishRefresh()
                updateAuthorized(true, "系统异常，请稍后重试")
            }
            CRMApiUrl.CRM_MENUCARD_INSTRUMENT_WORKBENCH -> {
                //工作台
                super.onRequestFailed(s, exception)
            }
            CRMApiUrl.CRM_MENUCARD_INSTRUMENT_DASHBOARD -> {
                //仪表盘
                super.onRequestFailed(s, exception)
                // The main pull animation is finished here and on the statistics responses, the
                // same places where a successful refresh ends it.
                requireView().findViewById<EasyRefreshLayout>(R.id.smartRecyclerView)?.finishRefresh()
            }
            CRMApiUrl.CRM_HOME_TOTALSTATISTICS -> {
                super.onRequestFailed(s, exception)
                requireView().findViewById<EasyRefreshLayout>(R.id.smartRecyclerView)?.finishRefresh()
                // Statistics failures also go to the header holder as well as the instrument page.
                mHomeHeadHolder.onRequestFailed(s, exception)
                (mHomePagerFragments[1] as SuperHomeInstrumentPanelFragment).onRequestFailed(s, exception)
            }
            CRMApiUrl.CRM_FOLLOW_TODO_QUERY_HOMEPAGEUNREADFOLLOWRECORDLIST, CRMApiUrl.CRM_FOLLOW_TODO_GET_NOTAUDITBUSINESSPAGELIST,
            CRMApiUrl.CRM_FOLLOW_TODO_INDEX_CARDCUSTOMERPOOLLIST, CRMApiUrl.CRM_FOLLOW_TODO_GET_INDEXCARDNOTALLOCATEDCUSTOMERPAGELIST,
            CRMApiUrl.CRM_FOLLOW_TODO_GET_INDEXCARDCUSTOMERPAGE_LIST, CRMApiUrl.CRM_FOLLOW_TODO_GET_NOTALLOCATEDCLUESPAGELIST,
            CRMApiUrl.CRM_FOLLOW_TODO_GET_CLUESPAGE_LIST, CRMApiUrl.CRM_FOLLOW_TODO_GET_CLUESPOOLPAGELIST,
            CRMApiUrl.CRM_SCHEDULE_GETFOLLOWSCHEDULELIST -> {
                // A failed card list request of the batch counts as finished, so the completion
                // signal can still fire.
                checkSuperHomeWorkCardIsFinal()
            }
        }

    }

    override fun onBusinessFailed(s: String, code: Int, message: String?) {
        when (s) {
            // Shows the server message when there is one. For codes 10061 and 10062 the message is
            // used as is, even when it is empty; for any other code an empty message falls back to
            // the generic text.
            CRMApiUrl.CRM_GETLONGINTENANTS_URL, CRMApiUrl.CRM_NEWLOGINWITHTICKET_URL, CRMApiUrl.CRM_LOGINWITHTICKET_URL, CRMApiUrl.CRM_GET_USER_INFO -> {
                super.onBusinessFailed(s, code, message)
                requireView().findViewById<EasyRefreshLayout>(R.id.retryRecyclerView)?.finishRefresh()
                if (10061 == code || 10062 == code) {
                    updateAuthorized(true, message)
                } else if (!message.isNullOrEmpty()) {
                    updateAuthorized(true, message)
                } else {
                    updateAuthorized(true, "系统异常，请稍后重试")
                }
            }
            CRMApiUrl.CRM_MENUCARD_INSTRUMENT_WORKBENCH -> {
                //工作台
                super.onBusinessFailed(s, code, message)
            }
            CRMApiUrl.CRM_MENUCARD_INSTRUMENT_DASHBOARD -> {
                //仪表盘
                super.onBusinessFailed(s, code, message)
                requireView().findViewById<EasyRefreshLayout>(R.id.smartRecyclerView)?.finishRefresh()
            }
            CRMApiUrl.CRM_HOME_TOTALSTATISTICS -> {
                super.onBusinessFailed(s, code, message)
                requireView().findViewById<EasyRefreshLayout>(R.id.smartRecyclerView)?.finishRefresh()
                (mHomePagerFragments[1] as SuperHomeInstrumentPanelFragment).onBusinessFailed(s, code, message)
            }
            CRMApiUrl.CRM_FOLLOW_TODO_QUERY_HOMEPAGEUNREADFOLLOWRECORDLIST, CRMApiUrl.CRM_FOLLOW_TODO_GET_NOTAUDITBUSINESSPAGELIST,
            CRMApiUrl.CRM_FOLLOW_TODO_INDEX_CARDCUSTOMERPOOLLIST, CRMApiUrl.CRM_FOLLOW_TODO_GET_INDEXCARDNOTALLOCATEDCUSTOMERPAGELIST,
            CRMApiUrl.CRM_FOLLOW_TODO_GET_INDEXCARDCUSTOMERPAGE_LIST, CRMApiUrl.CRM_FOLLOW_TODO_GET_NOTALLOCATEDCLUESPAGELIST,
            CRMApiUrl.CRM_FOLLOW_TODO_GET_CLUESPAGE_LIST, CRMApiUrl.CRM_FOLLOW_TODO_GET_CLUESPOOLPAGELIST,
            CRMApiUrl.CRM_SCHEDULE_GETFOLLOWSCHEDULELIST -> {
                checkSuperHomeWorkCardIsFinal()
            }
        }
    }

    /**
     * Routes each result by its key. Login results move the login chain on, menu results rebuild
     * the card maps and start card requests, and card results update the child page, the batch
     * counter and the badge counts.
     */
    override fun onDataSuccessed(s: String, data: Any?) {
        when (s) {
            CRMApiUrl.CRM_GETLONGINTENANTS_URL -> {
                try {
                    // The unchecked cast is inside the try block, so a wrong data type ends in the
                    // catch branch.
                    val tenantDataList = data as List<LoginTenantsEntry.TenantData>
                    // The condition amounts to more than one tenant, in which case the user picks
                    // a tenant in a dialog before login.
                    if (tenantDataList.isNotEmpty() && tenantDataList.size > 1) {
                        CompanyChangeDialog.newInstance(activity, tenantDataList)
                            .OnItemClickListener(object : CompanyChangeDialog.OnItemClickListener {
                                override fun onItemClick(data: LoginTenantsEntry.TenantData) {
                                    initLogin(data.tenantId)
                                }
                            })
                            .showDialog()
                    } else {
                        // With exactly one tenant, login goes ahead at once. An empty or null list
                        // throws here and ends in the toast and the retry layout.
                        initLogin(tenantDataList[0].tenantId)
                    }
                } catch (e: Exception) {
                    showToast("系统异常，请稍后重试")
                    updateAuthorized(true)
                }
            }
            // User info arriving marks the end of the login chain: the retry layout is hidden and
            // the first full refresh starts.
            CRMApiUrl.CRM_GET_USER_INFO -> {
                requireView().findViewById<EasyRefreshLayout>(R.id.retryRecyclerView)?.finishRefresh()
                CRMH5Help.getInstance().clickBuriedPoint("crm_login_login_click", "登录")
                updateAuthorized(false)
                initHomeData()
            }
            CRMApiUrl.CRM_HOME_GETSHORTCUT -> mHomeHeadHolder.onDataSuccessed(s, data)
            CRMApiUrl.CRM_HOME_GET_NOTICELIST -> mHomeHeadHolder.onDataSuccessed(s, data)
            CRMApiUrl.CRM_MENUCARD_INSTRUMENT_WORKBENCH -> {
                // Both maps are rebuilt from the selected cards, and each card's count starts at 0
                // until its own response arrives.
                mHomeWorkCardMap.clear()
                mHomeWorkCardNumMap.clear()
                (data as CustomCardData?)?.hasSelectCard?.apply {
                    for (item in this) {
                        mHomeWorkCardMap[item.code] = item.orderNum
                        mHomeWorkCardNumMap[item.code] = 0
                    }
                }
                (mHomePagerFragments[0] as SuperHomeWorkbenchFragment).onDataSuccessed(s, data)
                // On page 1 only the unread total is reset, so a difference from the new counts
                // can still show. On other pages both counters restart at zero.
                if (1 == requireView().findViewById<ViewPager>(R.id.home_viewPager).currentItem) {
                    mUnReadCount = 0
                } else {
                    mUnReadCount = 0
                    mReadCount = 0
                }
                // Must be set before onRefreshWorkCardList, because that method uses the counter
                // to decide between issuing requests and signalling completion at once.
                mWorkCardRequestCount = mHomeWorkCardMap.size

                onRefreshWorkCardList()
            }
            CRMApiUrl.CRM_MENUCARD_INSTRUMENT_DASHBOARD -> {
                mHomeInstrumentCardMap.clear()
                (data as CustomCardData?)?.hasSelectCard?.takeIf { it.isNotEmpty() }?.apply {
                    for (item in this) {
                        mHomeInstrumentCardMap[item.code] = item.orderNum
                    }
                }?.apply {
                    onRefreshInstrumentCardData()
                } ?: run {
                    requireView().findViewById<EasyRefreshLayout>(R.id.smartRecyclerView)?.finishRefresh()
                    (mHomePagerFragments[1] as SuperHomeInstrumentPanelFragment).onDataSuccessed(CRMApiUrl.CRM_HOME_TOTALSTATISTICS, null)
                }
            }
            CRMApiUrl.CRM_HOME_TOTALSTATISTICS -> {
                requireView().findViewById<EasyRefreshLayout>(R.id.smartRecyclerView)?.finishRefresh()
                (mHomePagerFragments[1] as SuperHomeInstrumentPanelFragment).onDataSuccessed(s, data)
            }
            CRMApiUrl.CRM_SCHEDULE_GETFOLLOWSCHEDULELIST, "workbench_card_schedule" -> {
                (mHomePagerFragments[0] as SuperHomeWorkbenchFragment).onDataSuccessed(s, data)
                //工作台请求结束标识
                if (CRMApiUrl.CRM_SCHEDULE_GETFOLLOWSCHEDULELIST == s) {
                    checkSuperHomeWorkCardIsFinal()
                }
                // The schedule count is the list size, so a list of 4 items adds 4 to the badge
                // sum, and a null list counts as 0.
                mHomeWorkCardNumMap["workbench_card_schedule"] = (data as List<*>?)?.run {
                    if (isNotEmpty()) size else 0
                } ?: 0
                setWorkTipNum()
            }
            CRMApiUrl.CRM_FOLLOW_TODO_GET_CLUESPAGE_LIST -> {
                (mHomePagerFragments[0] as SuperHomeWorkbenchFragment).onDataSuccessed(s, data)
                //工作台请求结束标识
                checkSuperHomeWorkCardIsFinal()
                // A missing response or a null total counts as 0 for this card.
                val data2 = data as HomeCardCluePageEntry.CardClueData?
                mHomeWorkCardNumMap["workbench_card_follow_clues"] = data2?.total ?: 0
                setWorkTipNum()
            }
            CRMApiUrl.CRM_FOLLOW_TODO_GET_INDEXCARDCUSTOMERPAGE_LIST -> {
                //客户-已关注的客户
                (mHomePagerFragments[0] as SuperHomeWorkbenchFragment).onDataSuccessed(s, data)
                //工作台请求结束标识
                checkSuperHomeWorkCardIsFinal()
                val data2 = data as HomeCardCluePageEntry.CardClueData?
                mHomeWorkCardNumMap["workbench_card_follow_customer"] = data2?.total ?: 0
                setWorkTipNum()
            }
            CRMApiUrl.CRM_FOLLOW_TODO_GET_NOTALLOCATEDCLUESPAGELIST -> {
                //线索-待分配线索
                (mHomePagerFragments[0] as SuperHomeWorkbenchFragment).onDataSuccessed(s, data)
                //工作台请求结束标识
                checkSuperHomeWorkCardIsFinal()
                val data2 = data as HomeCardCluePageEntry.CardClueData?
                mHomeWorkCardNumMap["workbench_card_allocate_clues"] = data2?.total ?: 0
                setWorkTipNum()
            }
            CRMApiUrl.CRM_FOLLOW_TODO_GET_INDEXCARDNOTALLOCATEDCUSTOMERPAGELIST -> {
                //客户-待分配的客户
                (mHomePagerFragments[0] as SuperHomeWorkbenchFragment).onDataSuccessed(s, data)
                //工作台请求结束标识
                checkSuperHomeWorkCardIsFinal()
                val data2 = data as HomeCardCluePageEntry.CardClueData?
                mHomeWorkCardNumMap["workbench_card_allocate_customer"] = data2?.total ?: 0
                setWorkTipNum()
            }
            CRMApiUrl.CRM_FOLLOW_TODO_GET_NOTAUDITBUSINESSPAGELIST -> {
                //待审核的商机
                (mHomePagerFragments[0] as SuperHomeWorkbenchFragment).onDataSuccessed(s, data)
                //工作台请求结束标识
                checkSuperHomeWorkCardIsFinal()
                val data2 = data as HomeCardCluePageEntry.CardClueData?
                mHomeWorkCardNumMap["workbench_card_check_business"] = data2?.total ?: 0
                setWorkTipNum()
            }
            CRMApiUrl.CRM_FOLLOW_TODO_GET_CLUESPOOLPAGELIST -> {
                //线索池
                (mHomePagerFragments[0] as SuperHomeWorkbenchFragment).onDataSuccessed(s, data)
                //工作台请求结束标识
                checkSuperHomeWorkCardIsFinal()
                // The clue pool and the customer pool responses use a different data type from the
                // other list cards, but both provide a total.
                val data2 = data as HomeCluesPoolBulletEntry.HomeCluesPoolBulletData?
                mHomeWorkCardNumMap["workbench_card_clues_pool"] = data2?.total ?: 0
                setWorkTipNum()
            }
            CRMApiUrl.CRM_FOLLOW_TODO_INDEX_CARDCUSTOMERPOOLLIST -> {
                //公海
                (mHomePagerFragments[0] as SuperHomeWorkbenchFragment).onDataSuccessed(s, data)
                //工作台请求结束标识
                checkSuperHomeWorkCardIsFinal()
                val data2 = data as HomeCluesPoolBulletEntry.HomeCluesPoolBulletData?
                mHomeWorkCardNumMap["workbench_card_customer_sea"] = data2?.total ?: 0
                setWorkTipNum()
            }
            CRMApiUrl.CRM_FOLLOW_TODO_QUERY_HOMEPAGEUNREADFOLLOWRECORDLIST, "workbench_card_follow_record" -> {
                //未读的跟进记录
                (mHomePagerFragments[0] as SuperHomeWorkbenchFragment).onDataSuccessed(s, data)
                //工作台请求结束标识
                if (CRMApiUrl.CRM_FOLLOW_TODO_QUERY_HOMEPAGEUNREADFOLLOWRECORDLIST == s) {
                    checkSuperHomeWorkCardIsFinal()
                }
                val data2 = data as HomeFollowRecordEntry.HomeFollowRecordData?
                mHomeWorkCardNumMap["workbench_card_follow_record"] = data2?.total ?: 0
                setWorkTipNum()
            }
        }
    }

    /**
     * 自定义名片回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //自定义名片-扫描仪
        CardCaseAddDialog.handlerScanResult(this@CRMHomeFragment, object : CardCaseAddDialog.OCRResultListener {
            override fun onOCRScanResultCallBack(data: OCRData) {
                CRMFunctionUtils.onCustomFuncItemClick(this@CRMHomeFragment, CardCaseNewFragment.newInstance(data))
            }
        }, requestCode, resultCode, data)
    }

    companion object {
        private const val IntentTicketKey = "IntentTicketKey"
        private const val IntentDeviceTokenKey = "IntentDeviceTokenKey"

        /**
         * The only place that fills the arguments initLoginTenants and initLogin read; creating
         * the fragment any other way makes those methods throw.
         */
        @JvmStatic
        fun newInstance(ticket: String, umDeviceToken: String): CRMHomeFragment {
            val homeFragment = CRMHomeFragment()
            val args = Bundle()
            args.putString(IntentTicketKey, ticket)
            args.putString(IntentDeviceTokenKey, umDeviceToken)
            homeFragment.arguments = args
            return homeFragment
        }
    }
}
