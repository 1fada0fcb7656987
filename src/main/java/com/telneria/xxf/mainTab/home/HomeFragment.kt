/*
 * Drives the home tab of the CRM app: a pull-to-refresh list of server-built cards under a header
 * grid of shortcut functions, plus a pop-up panel of quick-entry actions. Requests go out through
 * HomePresent and MsgControlPresent. Their results come back into onDataSuccessed,
 * onBusinessFailed and onRequestFailed, which tell them apart by request tag and hand each one to
 * the matching refresh method. RxBus events from other screens update the shared filter state
 * (selected users, time range, team plan/actual toggles) and trigger a refresh. Card, chart and
 * marker taps copy that same state into TeamDistributionFilterFragment's static setters before
 * opening the next screen, so those setters must run before newInstance.
 */
package com.telneria.xxf.mainTab.home

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amap.api.maps.TextureMapView
import com.amap.api.maps.model.Marker
import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.app.APPHelp
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.app.accessRight.ModularJurisdictionUtils
import com.telneria.xxf.app.accessRight.entry.JurisdictionItem
import com.telneria.xxf.app.uPush.BadgerUtils
import com.telneria.xxf.app.uPush.entry.PushMsgContent
import com.telneria.xxf.base.BaseMainFragment
import com.telneria.xxf.main.entry.CRMUnReadEvent
import com.telneria.xxf.mainFunctionModule.clock.fragment.PunchInRecordFragment
import com.telneria.xxf.mainFunctionModule.clock.fragment.PunchTheClockFragment
import com.telneria.xxf.mainFunctionModule.follow.fragment.SelectFollowUpObjectFragment
import com.telneria.xxf.mainFunctionModule.report.fragment.ReportDailyWeeklyMonthlyFragment
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainTab.bookpick.BookPickFragment
import com.telneria.xxf.mainTab.home.adapter.HomeAdapter
import com.telneria.xxf.mainTab.home.entry.FunctionCustomEvent
import com.telneria.xxf.mainTab.home.entry.HomeCustomCardEvent
import com.telneria.xxf.mainTab.home.entry.HomeFragmentCreateEvent
import com.telneria.xxf.mainTab.home.entry.HomeTimeSelectEvent
import com.telneria.xxf.mainTab.mine.entry.UserInfoEvent
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.BookCollectItem
import com.telneria.xxf.mainTab.mine.subSchedule.MineScheduleFragment
import com.telneria.xxf.mainTab.mine.subSchedule.NewScheduleFragment
import com.telneria.xxf.mainTab.mine.subSchedule.ScheduleDetailsFragment
import com.telneria.xxf.mainTab.mine.subSchedule.dialog.NewScheduleTypeDialog
import com.telneria.xxf.mainTab.mine.subSchedule.entry.MineScheduleEvent
import com.telneria.xxf.mainTab.notice.MsgContentFragment
import com.telneria.xxf.mainTab.notice.MsgControlFragment
import com.telneria.xxf.mainTab.notice.entry.MsgReadedEvent
import com.telneria.xxf.mainTab.notice.present.MsgControlPresent
import com.telneria.xxf.mainTab.superHome.HomeCustomCardFragment
import com.telneria.xxf.mainTab.superHome.HomeTimeSelectFragment
import com.telneria.xxf.mainTab.superHome.adapter.HomeFastEntryAdapter
import com.telneria.xxf.mainTab.superHome.adapter.HomeHeadFuncAdapter
import com.telneria.xxf.mainTab.superHome.entry.FuncControlData
import com.telneria.xxf.mainTab.superHome.entry.FunctionItem
import com.telneria.xxf.mainTab.superHome.entry.HomeItem
import com.telneria.xxf.mainTab.superHome.entry.HomeItemsData
import com.telneria.xxf.mainTab.superHome.present.HomePresent
import com.telneria.xxf.mainTab.superHome.view.TeamDistributionMapView
import com.telneria.xxf.mainTab.team.TeamAreaFragment
import com.telneria.xxf.mainTab.team.TeamDistributionFilterFragment
import com.telneria.xxf.mainTab.team.TeamDistributionFragment
import com.telneria.xxf.mainTab.team.entry.TeamAreaData
import com.telneria.xxf.mainTab.team.entry.TeamListSubTypeData
import com.telneria.xxf.mainTab.todo.TodoListFragment
import com.telneria.xxf.mainTab.utils.CRMFunctionUtils
import com.telneria.xxf.utils.BaseUtils
import com.telneria.xxf.utils.CRMBitmapUtils
import com.telneria.xxf.utils.CRMTimeUtils
import com.telneria.xxf.utils.CRMUIUtils
import com.telneria.xxf.utils.chart.SimpleChartClickListener
import com.lansavio.base.utils.RxPermissionsUtil
import com.platform.h5.pulgin.bus.RxBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import io.reactivex.functions.Consumer

import java.text.DateFormat
import java.text.SimpleDateFormat

import kotlin.jvm.JvmStatic

import kotlinx.android.synthetic.main.crm_fragment_main_home.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as its own listener for the card adapter, the header grid, the contact picker, schedule
 * rows, map markers and team charts, so every callback below works on the same fields.
 */
class HomeFragment : BaseMainFragment(), BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener,
    BaseQuickAdapter.OnItemClickListener,
    BookPickFragment.OnBookPickConfirmClickListener, HomeAdapter.HomeScheduleItemListener,
    TeamDistributionMapView.TeamMapMarkListener,
    SimpleChartClickListener {
    /**
     * Both presenters are registered through addPresenter in initPresenter, and their results
     * arrive in the request callbacks further down rather than as return values.
     */
    private lateinit var mHomePresent: HomePresent
    private lateinit var mMsgControlPresent: MsgControlPresent

    lateinit var mHomeAdapter: HomeAdapter
    /**
     * Filled on the main thread at the end of refreshDatas; the touch listener reads it to decide
     * whether the schedule card needs its own scrolling.
     */
    var mTodaySchedules: List<HomeItemsData.TODAYCALENDARBeanList>? = null

    private lateinit var mHeadFuncAdapter: HomeHeadFuncAdapter
    private lateinit var mHomeFastEntryAdapter: HomeFastEntryAdapter
    /**
     * True while the quick-entry panel is open; showHindFastEntryView always leaves it as the
     * opposite of its argument, and the back key and the toggle button read it.
     */
    private var isShowFastEntryView = false

    /**
     * Must stay declared above mRequestTimeData, because Kotlin runs property initializers in
     * declaration order and that initializer formats dates with this object.
     */
    private var dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Keys are the user ids sent with every card request and handed to the picker as its
     * preselection; onPickConfirmClick replaces the whole content.
     */
    private val mSelectedUserMap = HashMap<String, BookCollectItem>()

    /**
     * The default range is the start and end of the current month, formatted by dateFormat; a
     * HomeTimeSelectEvent with timeSelectType 0 replaces it.
     */
    private var mRequestTimeData = HomeTimeSelectEvent(
        "本月",
        dateFormat.format(CRMTimeUtils.getBeginDayOfMonth()),
        dateFormat.format(CRMTimeUtils.getEndDayOfMonth())
    )

    /**
     * Starts false and is set true by the first time-range selection; nothing in this class sets
     * it back, so every later card request carries it.
     */
    private var mNeedSalesRankingTime = false

    override fun getContentLayoutId(): Int = R.layout.crm_fragment_main_home

    override fun isSpaceStatusHeight(): Boolean = false

    override fun initPresenter() {
        // Each presenter is kept in a field and also registered with the base fragment, which owns
        // their lifecycle.
        mHomePresent = HomePresent().also { addPresenter(it) }
        mMsgControlPresent = MsgControlPresent().also { addPresenter(it) }
    }

    override fun registerRxBus() {
        // Every subscription is passed to addDisposable so the base fragment can dispose it; only
        // UserInfoEvent type 104 reloads the page.
        addDisposable(RxBus.getDefault().toObservable(UserInfoEvent::class.java)
            .subscribe(object : Consumer<UserInfoEvent> {
                override fun accept(data: UserInfoEvent) {
                    if (data.type == 104) {
                        onRefresh(smartRecyclerView)
                    }
                }
            })
        )
        // A change to the custom function list only needs the header grid reloaded, not the cards.
        addDisposable(RxBus.getDefault().toObservable(FunctionCustomEvent::class.java)
            .subscribe(object : Consumer<FunctionCustomEvent> {
                override fun accept(event: FunctionCustomEvent) {
                    onRefreshHeadFunc()
                }
            })
        )
        addDisposable(RxBus.getDefault().toObservable(HomeCustomCardEvent::class.java)
            .subscribe(object : Consumer<HomeCustomCardEvent> {
                override fun accept(event: HomeCustomCardEvent) {
                    onRefresh(smartRecyclerView)
                }
            })
        )
        // Schedule event types 101, 102 and 103 all reload the page so the today-schedule card
        // matches; any other type is ignored.
        addDisposable(RxBus.getDefault().toObservable(MineScheduleEvent::class.java)
            .subscribe(object : Consumer<MineScheduleEvent> {
                override fun accept(data: MineScheduleEvent) {
                    when (data.type) {
                        101 -> onRefresh(smartRecyclerView)
                        102 -> onRefresh(smartRecyclerView)
                        103 -> onRefresh(smartRecyclerView)
                    }
                }
            })
        )
        // Only selections with timeSelectType 0 apply here. The adapter gets the new tip text and
        // the ranking flag before the refresh, so the rebuilt cards show the chosen range.
        addDisposable(RxBus.getDefault().toObservable(HomeTimeSelectEvent::class.java)
            .subscribe(object : Consumer<HomeTimeSelectEvent?> {
                override fun accept(event: HomeTimeSelectEvent?) {
                    if (event != null && event.timeSelectType == 0) {
                        mHomeAdapter.mMyTimeTip = event.tipName
                        mRequestTimeData = event
                        mNeedSalesRankingTime = true
                        mHomeAdapter.mNeedSalesRankingTime = true
                        onRefresh(smartRecyclerView)
                    }
                }
            })
        )
        // For read-type 102 the unread badge is re-queried and the cards are reloaded, since both
        // can show message counts.
        addDisposable(RxBus.getDefault().toObservable(MsgReadedEvent::class.java)
            .subscribe(object : Consumer<MsgReadedEvent> {
                override fun accept(data: MsgReadedEvent) {
                    if (data.msgReadedtype == 102) {
                        mMsgControlPresent.getUnReadCount()
                        onRefresh(smartRecyclerView)
                    }
                }
            })
        )
        // A tapped push opens the matching detail screen from the parent fragment. When the push
        // carries a notifyId it is also marked read, and that success later lowers the stored
        // badge count by one in onDataSuccessed.
        addDisposable(RxBus.getDefault().toObservable(PushMsgContent::class.java)
            .subscribe(object : Consumer<PushMsgContent> {
                override fun accept(data: PushMsgContent) {
                    val parentFragment = getPreParentFragment()!!
                    CRMFunctionUtils.gotoHomeFuncDetail(
                        parentFragment,
                        data.bussinessType,
                        data.directId,
                        false,
                        data.msgCode
                    )
                    if (!data.notifyId.isNullOrEmpty()) {
                        mMsgControlPresent.setRead(data.notifyId)
                    }
                }
            })
        )
        // Announces that the home fragment exists once the earlier subscriptions are in place; the
        // unread-count subscription below is added after this post.
        RxBus.getDefault().post(HomeFragmentCreateEvent())

        // Unread counts sent by other screens go through updateUnReadCount, which also saves them
        // to BadgerUtils.
        addDisposable(RxBus.getDefault().toObservable(CRMUnReadEvent::class.java)
            .subscribe(object : Consumer<CRMUnReadEvent> {
                override fun accept(event: CRMUnReadEvent) {
                    updateUnReadCount(event.unReadCount)
                }
            })
        )
    }

    /**
     * Builds the list, header grid and quick-entry grid before any data arrives; initLazyData
     * later fills them through onRefresh. It also shows the badge count saved by the previous run.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setSwipeBackEnable(false)
        val userData = APPHelp.getInstance().userData
        if (userData != null) {
            tv_user_name.text = String.format("欢迎您，%s", userData.getUserName());
        }
        //上次的应用未读消息提示
        updateUnReadCount(BadgerUtils.getCRMCount())
        smartRecyclerView.setOnRefreshListener(this);
        homeRecyclerView.layoutManager = LinearLayoutManager(context)
        mHomeAdapter = HomeAdapter(this).also { homeRecyclerView.adapter = it }
        // Decides, by the row under the finger, whether an inner scrollable view should keep the
        // gesture instead of the outer RecyclerView.
        homeRecyclerView.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean { // 按下的坐标
                //获得viewGroup
                val childView =
                    rv.findChildViewUnder(e.x, e.y) ?: return false
                val childViewHolder = homeRecyclerView.getChildViewHolder(childView)
                // Keep nested scrolling inside the schedule list and the team map
                when (childViewHolder.itemViewType) {
                    // For view type 2, an empty schedule list leaves normal handling. With 4 or
                    // more schedules (more than 3) the parent is told not to intercept, so the
                    // inner list can scroll; 3 or fewer scroll with the page.
                    2 -> {
                        if (mTodaySchedules.isNullOrEmpty()) {
                            return false
                        }
                        if (mTodaySchedules!!.size > 3) {
                            (childView as ViewGroup).requestDisallowInterceptTouchEvent(true);
                        }
                    }
                    // For view type 4, the row only takes the gesture when it actually contains
                    // the map view; without one the listener returns false and touches behave
                    // normally.
                    4 -> {
                        val mapView =
                            childViewHolder.itemView.findViewById<TextureMapView>(R.id.home_team_mapView)
                                ?: return false
                        (childView as ViewGroup).requestDisallowInterceptTouchEvent(true);
                    }
                }
                // Always returns false, so this listener never consumes a touch itself; it only
                // sets the disallow flag on the row.
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

            }
        });
        mHomeAdapter.setOnItemChildClickListener(this);
        mHomeAdapter.mHomeScheduleItemListener = this
        mHomeAdapter.mTeamMapMarkListener = this
        mHomeAdapter.mHomeTeamChartListener = this
        //首页功能
        val headView = UIUtils.inflate(R.layout.crm_home_function_header, null)
        // The function grid lives in the adapter's header view, so it scrolls together with the
        // cards.
        mHomeAdapter.setHeaderView(headView)
        val headFuncRecyclerView = headView.findViewById<RecyclerView>(R.id.function_recyclerView)
        headFuncRecyclerView.layoutManager = GridLayoutManager(context, 4)
        mHeadFuncAdapter =
            HomeHeadFuncAdapter().also { headFuncRecyclerView.adapter = it }
        // A local "more" tile with menuNo "morecustom" is added at once so the grid is never empty
        // before the shortcut request returns; refreshHeadFuncDatas adds it again as the last
        // tile.
        val customFuncItem =
            FunctionItem(2, R.drawable.crm_library_icon_other, "更多");
        customFuncItem.menuNo = "morecustom"
        mHeadFuncAdapter.addData(customFuncItem)
        mHeadFuncAdapter.setOnItemClickListener(this);

        // The quick-entry grid has 3 columns; its item clicks arrive in onItemChildClick under
        // R.id.ll_root.
        rv_fast_entry.setLayoutManager(GridLayoutManager(context, 3))
        mHomeFastEntryAdapter = HomeFastEntryAdapter()
            .also { rv_fast_entry.setAdapter(it) }
        mHomeFastEntryAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Shows the count on the badge, capped as text: 7 shows "7", 150 shows "99+". Zero or negative
     * hides the badge but keeps its space (INVISIBLE). The raw count, not the capped text, is then
     * saved to BadgerUtils.
     */
    private fun updateUnReadCount(unReadCount: Int) {
        if (unReadCount > 0) {
            msg_total_text_com?.visibility = View.VISIBLE
            msg_total_text_com?.setText(
                if (unReadCount > 99) "99+" else unReadCount.toString()
            )
        } else {
            msg_total_text_com?.visibility = View.INVISIBLE
            msg_total_text_com?.setText("")
        }
        BadgerUtils.setCRMCount(unReadCount)
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    /**
     * The first full load runs lazily, when the base fragment calls initLazyData, not in initData.
     */
    override fun initLazyData(savedInstanceState: Bundle?) {
        onRefresh(smartRecyclerView)
    }

    /**
     * One refresh fires three separate requests (unread count, shortcuts, cards), each finished by
     * its own tag in onDataSuccessed.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mMsgControlPresent.getUnReadCount()
        onRefreshHeadFunc()
        onRefreshCardLists()
        // Quick-entry permissions are only fetched while the adapter is still empty; after they
        // load, a pull refresh skips them, and opening the panel fetches them again.
        if (mHomeFastEntryAdapter.getData() == null || mHomeFastEntryAdapter.getData().isEmpty()) {
            //获取快捷功能权限
            mHomePresent.getJurisdctionList(mJurisdictionType)
        }
    }

    fun onRefreshHeadFunc() {
        mHomePresent.shortList()
    }

    /**
     * Every card request carries the current filter state: ranking flag, selected user ids, time
     * range and both team toggles. The tag defaults to CRM_HOME_TOTALSTATISTICS, which the
     * callbacks use to finish the refresh.
     */
    fun onRefreshCardLists(requestTag: String = CRMApiUrl.CRM_HOME_TOTALSTATISTICS) {
        mHomePresent.homeCardLists(
            requestTag,
            mNeedSalesRankingTime,
            mSelectedUserMap.keys.toList(),
            mRequestTimeData,
            mTeamDistributionType,
            mTeamTripTypeType
        )
    }

    private var isBlurImageView = true;

    /**
     * Passing true closes the panel and false opens it; either way isShowFastEntryView ends as the
     * opposite of the argument, e.g. false opens and leaves it true.
     */
    private fun showHindFastEntryView(hind: Boolean) {
        isShowFastEntryView = hind;
        if (hind) {
            iv_fast_entry.animate().rotation(0f);
            fl_fast_entry_view.visibility = View.GONE;
            isShowFastEntryView = !isShowFastEntryView;
        } else {
            // A screenshot is taken on every open, but the blurred background is only built on the
            // first open (isBlurImageView); later opens reuse the image already in the view.
            val screenshot = CRMUIUtils.getScreenshot(activity, false);
            if (isBlurImageView) {
                // The blur is only used when the device is on KitKat or later and the screenshot
                // exists; otherwise the panel falls back to a plain translucent white background.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && screenshot != null) {
                    iv_fast_entry_view_bg.setImageBitmap(screenshot)
                    CRMBitmapUtils.blurImageView(
                        activity,
                        iv_fast_entry_view_bg,
                        25f,
                        UIUtils.getColor(R.color.crm_alpha_45_white)
                    )
                } else {
                    iv_fast_entry_view_bg.setBackgroundColor(UIUtils.getColor(R.color.crm_alpha_45_white))
                }
                isBlurImageView = false
            }
            iv_fast_entry.animate().rotation(45f)
            fl_fast_entry_view.visibility = View.VISIBLE
            isShowFastEntryView = !isShowFastEntryView
            // Opening the panel re-requests the permissions, so an empty answer can close it again
            // through setFastEntryData.
            mHomePresent?.getJurisdctionList(mJurisdictionType)
        }
    }

    /**
     * Any data that is not an ArrayList, including null from the failure callbacks, is treated
     * like an empty list.
     */
    private fun setFastEntryData(data: Any?) {
        val dataList = data as? ArrayList<JurisdictionItem>
        // With nothing to show, the entry button is hidden. If the panel is open at that moment,
        // the user gets a no-permission toast and the panel closes.
        if (dataList.isNullOrEmpty()) {
            fl_fast_entry.visibility = View.GONE;
            mHomeFastEntryAdapter.setNewData(null)
            if (isShowFastEntryView) {
                showToast(UIUtils.getString(R.string.crm_name_no_shortcut_function_permission))
                showHindFastEntryView(true)
            }
        } else {
            // The raw permission list is first reduced by ModularJurisdictionUtils and then turned
            // into quick-entry items. An empty result is handled exactly like an empty server
            // list.
            val commonEditJurisdictionData =
                ModularJurisdictionUtils.getCommonEditJurisdictionData(dataList)
            val fastEntryData = CRMDataUtils.getFastEntryData(commonEditJurisdictionData)
            if (fastEntryData.isNullOrEmpty() || fastEntryData.isEmpty() || fastEntryData.size <= 0) {
                fl_fast_entry.visibility = View.GONE;
                mHomeFastEntryAdapter.setNewData(null)
                if (isShowFastEntryView) {
                    showToast(UIUtils.getString(R.string.crm_name_no_shortcut_function_permission))
                    showHindFastEntryView(true)
                }
            } else {
                fl_fast_entry.visibility = View.VISIBLE;
                mHomeFastEntryAdapter.setNewData(fastEntryData)
            }
        }
    }

    /**
     * Maps a quick-entry type to a screen: 0 clock-in, 1 clock-in records, 2 follow-up object
     * picker, 3 to 5 reports with argument 1 to 3. Any other type does nothing.
     */
    private fun startFastEntryFragment(type: Int) {
        when (type) {
            0 -> {
                // Clock-in first checks the storage, camera and coarse-location permissions in
                // mPermissions; if they are refused, nothing opens.
                RxPermissionsUtil.check(mSupportActivity, mPermissions, object :
                    RxPermissionsUtil.OnPermissionRequestListener {
                    override fun onSucceed() {
                        getPreParentFragment()!!.start(PunchTheClockFragment.newInstance())
                    }

                    override fun onFailed() {}
                })
            }
            1 -> getPreParentFragment()!!.start(
                PunchInRecordFragment.newInstance()
            )
            2 -> getPreParentFragment()!!.start(
                SelectFollowUpObjectFragment.newInstance()
            )
            3 -> getPreParentFragment()!!.start(
                ReportDailyWeeklyMonthlyFragment.newInstance(1)
            )
            4 -> getPreParentFragment()!!.start(
                ReportDailyWeeklyMonthlyFragment.newInstance(2)
            )
            5 -> getPreParentFragment()!!.start(
                ReportDailyWeeklyMonthlyFragment.newInstance(3)
            )
        }

    }

    /**
     * Both toggles start on the plan value 2. refreshDatas can overwrite them with the
     * distribution_type the server returns.
     */
    private var mTeamDistributionType: Int = TeamDistributionPlaneType
    private var mTeamTripTypeType: Int = TeamTripPlaneType
    /**
     * Used both as the argument to getJurisdctionList and as the tag that the request callbacks
     * compare, so the two must stay the same string.
     */
    private var mJurisdictionType: String = "CRM_REQUEST_JURISDICTION_TYPE"

    override fun initEventListener() {
        setClickListeners(rlly_head_news)
        setClickNoMultiListeners(home_back)
        // Passing the current open flag turns this button into a toggle: open closes, closed
        // opens.
        fl_fast_entry.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                showHindFastEntryView(isShowFastEntryView)
            }
        })
        // Tapping the dimmed panel area outside the entries closes it.
        fl_fast_entry_view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                showHindFastEntryView(true)
            }
        })
    }

    /**
     * The news header opens the message centre from the parent fragment; home_back forwards to the
     * activity's back handling.
     */
    override fun onClick(v: View, id: Int) {
        if (id == R.id.rlly_head_news) {
            getPreParentFragment()!!.start(MsgControlFragment.newInstance())
        } else if (id == R.id.home_back) {
            mSupportActivity?.onBackPressedSupport()
        }
    }

    /**
     * Dispatches by clicked view id, for both the card adapter and the quick-entry adapter, since
     * both send child clicks here.
     */
    override fun onItemChildClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        if (view.id == R.id.tv_todo_deal || view.id == R.id.tv_todo_deal_tip) {//待办事项处理
            getPreParentFragment()!!.start(TodoListFragment.newInstance())
        } else if (view.id == R.id.tv_to_follow || view.id == R.id.tv_to_follow_tip) {//待我跟进
            getPreParentFragment()!!.start(
                MsgContentFragment.newInstance(
                    "1",
                    true,
                    "业务跟进"
                )
            )
        } else if (view.id == R.id.tv_to_approval || view.id == R.id.tv_to_approval_tip) {//待我审批
            ToastUtil.show("功能正在开发中，敬请期待")
        } else if (view.id == R.id.all_schedules) {//日程
            getPreParentFragment()!!.start(MineScheduleFragment.newInstance())
        } else if (view.id == R.id.tv_create_schedule) {//新建日程
            // The schedule-type dialog needs the activity. The chosen type is passed on to
            // NewScheduleFragment, and the page is refreshed later by a MineScheduleEvent.
            val dialog = activity.let {
                NewScheduleTypeDialog.newInstance(it!!)
                    .onNewScheduleTypeListener(object :
                        NewScheduleTypeDialog.NewScheduleTypeListener {
                        override fun onNewScheduleTypeCallBack(scheduleTimeType: String) {
                            getPreParentFragment()!!.start(
                                NewScheduleFragment.newInstance(
                                    scheduleTimeType
                                )
                            )
                        }
                    })
            }
            dialog!!.showDialog()
        } else if (view.id == R.id.tv_travel_booking) {//差旅预定
            showToast("功能正在开发中，敬请期待")
        } else if (view.id == R.id.tv_business_car_application) {//用车申请
            showToast("功能正在开发中，敬请期待")
        } else if (view.id == R.id.tv_business_banquets) {//宴请申请
            showToast("功能正在开发中，敬请期待")
        } else if (view.id == R.id.tv_my_tip) {//切换人员
            // Opens the contact picker preselected with the current user ids; its result returns
            // through onPickConfirmClick because this fragment is set as its listener.
            val bookPickFragment = BookPickFragment.newInstance(
                null,
                false, mSelectedUserMap.keys.toList(),
                BookPickFragment.PERMISSION_ANY,
                false,
                true,
                false
            )
            bookPickFragment.mOnBookPickConfirmClickListener = this
            getPreParentFragment()!!.start(bookPickFragment)
        } else if (view.id == R.id.tv_data_select) {
            //选择日程时间段
            enterHomeTimeSelectFragment()
        } else if (view.id == R.id.tv_custom_card) {//自定义指标
                getPreParentFragment()!!.start(HomeCustomCardFragment.newInstance())
        } else if (view.id == R.id.ll_root) {
            // The panel is closed before navigating, so returning to home finds it shut. Any
            // failure, such as a position outside the data, is printed and the click is ignored.
            try {
                if (mHomeFastEntryAdapter.getData() != null && mHomeFastEntryAdapter.getData().isNotEmpty()) {
                    showHindFastEntryView(true)
                    val homeFastEntryItem = mHomeFastEntryAdapter.data[position]
                    startFastEntryFragment(homeFastEntryItem.type)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (view.id == R.id.tv_plan_to_travel) {
            // Each team toggle only re-requests cards when its value actually changes. It also
            // tells the adapter which tab to draw as checked, and onRefreshCardLists picks up the
            // new type.
            if (mTeamDistributionType != TeamDistributionPlaneType) {
                mTeamDistributionType = TeamDistributionPlaneType
                mHomeAdapter.mIsTeamDistributionPlanChecked = true
                onRefreshCardLists()
            }
        } else if (view.id == R.id.tv_actual_to_travel) {
            if (mTeamDistributionType != TeamDistributionActualType) {
                mTeamDistributionType = TeamDistributionActualType
                mHomeAdapter.mIsTeamDistributionPlanChecked = false
                onRefreshCardLists()
            }
        } else if (view.id == R.id.tv_statistics_plan_to_travel) {
            if (mTeamTripTypeType != TeamTripPlaneType) {
                mTeamTripTypeType = TeamTripPlaneType
                mHomeAdapter.mIsTeamTripPlanChecked = true
                onRefreshCardLists()
            }
        } else if (view.id == R.id.tv_statistics_actual_to_travel) {
            if (mTeamTripTypeType != TeamTripActualType) {
                mTeamTripTypeType = TeamTripActualType
                mHomeAdapter.mIsTeamTripPlanChecked = false
                onRefreshCardLists()
            }
        }

    }

    /**
     * Only clicks from the header function grid are handled. A tile without menuNo is passed on as
     * an empty string.
     */
    override fun onItemClick(
        baseQuickAdapter: BaseQuickAdapter<*, *>, view: View?, position: Int
    ) {
        try {
            //首页功能
            if (baseQuickAdapter == mHeadFuncAdapter) {
                CRMFunctionUtils.onCustomFuncItemClick(
                    getPreParentFragment()!!,
                    mHeadFuncAdapter.getItem(position)?.menuNo ?: ""
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //查看日程
    override fun onScheduleItem(scheduleId: String) {
        getPreParentFragment()!!.start(ScheduleDetailsFragment.newInstance(scheduleId))
    }

    /**
     * Replaces the selected users, tells the adapter, and reloads everything with the new id list.
     */
    override fun onPickConfirmClick(bookSelectedMap: HashMap<String, BookCollectItem>) {
        synchronized(this) {
            mHomeAdapter?.updateSelectedMap(bookSelectedMap)
            mSelectedUserMap.clear()
            mSelectedUserMap.putAll(bookSelectedMap)
            onRefresh(smartRecyclerView)
        }
    }

    private fun enterHomeTimeSelectFragment() {
        getPreParentFragment()!!.start(HomeTimeSelectFragment.newInstance(mRequestTimeData))
    }

    /**
     * Prepares the team distribution screen for a tapped map marker. A marker without point data
     * opens at the country centre; otherwise the area is built from the point's codes.
     */
    override fun onMarkListener(marker: Marker) {
        val tlocation =
            marker.`object` as HomeItemsData.STATISTICALANALYSESBean.TeamMemberDistributionBean.PointsBean?
        TeamDistributionFilterFragment.initSubListType(
            mHomeAdapter.mIsTeamDistributionPlanChecked,
            TeamListSubTypeData("全部", "", true)
        )
        TeamDistributionFilterFragment.initBookSelectedMap(mSelectedUserMap)

        // The shared country area object is changed in place with apply, so its coordinates stay
        // set for every later reader.
        if (tlocation == null) {
            TeamDistributionFilterFragment.initTeamAreaDatas(TeamAreaFragment.mUniqueCountryAreaData.apply {
                setLatitude(TeamDistributionFragment.CountryMapCenter.first)
                setLongitude(TeamDistributionFragment.CountryMapCenter.second)
            })
        } else {
            try {
                val areaData = TeamAreaData()
                // The area hierarchy depends on which codes are present. With an area code you get
                // level 3 under a city (level 2) under the province (level 1). With only a city
                // code you get level 2 under the province. Otherwise it is the province alone at
                // level 1.
                val provinceAreaData = TeamAreaData(
                    tlocation.provinceCode!!.toInt(),
                    1,
                    tlocation.addressName
                )
                if (!tlocation.areaCode.isNullOrEmpty()) {
                    areaData.setParent(
                        TeamAreaData(
                            tlocation.cityCode!!.toInt(),
                            2,
                            tlocation.addressName
                        ).apply { setParent(provinceAreaData) }
                    )
                    areaData.setCode(tlocation.areaCode!!.toInt())
                    areaData.setAddrLevel(3)
                } else if (!tlocation.cityCode.isNullOrEmpty()) {
                    areaData.setParent(provinceAreaData)
                    areaData.setCode(tlocation.cityCode!!.toInt())
                    areaData.setAddrLevel(2)

                } else {
                    areaData.setCode(tlocation.provinceCode!!.toInt())
                    areaData.setAddrLevel(1)
                }
                // Every level gets the point's address name and coordinates before it is handed to
                // the filter screen.
                areaData!!.setSubAddress(tlocation.addressName)
                areaData.setLatitude(tlocation.latitude)
                areaData.setLongitude(tlocation.longitude)
                TeamDistributionFilterFragment.initTeamAreaDatas(areaData)

                //最新的国家坐标
                val teamAreaData = TeamAreaFragment.mUniqueCountryAreaData
                // The shared country area is moved to the marker's position and registered again
                // with the true flag.
                teamAreaData.setLatitude(tlocation.latitude)
                teamAreaData.setLongitude(tlocation.longitude)
                TeamDistributionFilterFragment.initTeamAreaDatas(teamAreaData, true)
            } catch (exception: java.lang.Exception) {
                // A missing code (the !! calls) or a code that is not a number falls back to the
                // country centre, as if no point were attached.
                TeamDistributionFilterFragment.initTeamAreaDatas(TeamAreaFragment.mUniqueCountryAreaData.apply {
                    setLatitude(TeamDistributionFragment.CountryMapCenter.first)
                    setLongitude(TeamDistributionFragment.CountryMapCenter.second)
                })
            }
        }
        // The time range is copied last; the filter screen is then opened from the parent
        // fragment.
        TeamDistributionFilterFragment.initRequestTimeData(mRequestTimeData)
        getPreParentFragment()!!.start(TeamDistributionFragment.newInstance())
    }

    /**
     * A tapped chart segment opens the team list filtered to that segment's sub type, at the
     * country centre and with the current users and time range. A null segment does nothing.
     */
    override fun onTeamChartListener(teamCharData: Any?) {
        val countLevelBean =
            teamCharData as HomeItemsData.STATISTICALANALYSESBean.TeamCountLevelBean?
        if (countLevelBean != null) {
            TeamDistributionFilterFragment.initSubListType(
                mHomeAdapter.mIsTeamTripPlanChecked,
                TeamListSubTypeData(countLevelBean.subTypeName, countLevelBean.subType, true)
            )
            TeamDistributionFilterFragment.initBookSelectedMap(mSelectedUserMap)
            TeamDistributionFilterFragment.initTeamAreaDatas(
                TeamAreaFragment.mUniqueCountryAreaData.apply {
                    setLatitude(TeamDistributionFragment.CountryMapCenter.first)
                    setLongitude(TeamDistributionFragment.CountryMapCenter.second)
                }
            )
            TeamDistributionFilterFragment.initRequestTimeData(mRequestTimeData)
            getPreParentFragment()!!.start(TeamDistributionFragment.newInstance())
        }
    }

    companion object {
        /**
         * Plan is 2 and actual is 1 for both the distribution and the trip toggles. These values
         * are sent to the server and compared against distribution_type.
         */
        const val TeamDistributionPlaneType = 2
        const val TeamDistributionActualType = 1
        const val TeamTripActualType = 1
        const val TeamTripPlaneType = 2

        /**
         * Permissions requested before the clock-in screen can open.
         */
        val mPermissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        @JvmStatic
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }


    /**
     * Only the user-info request is passed to the base start handling; home requests start without
     * it.
     */
    override fun onStartRequest(tag: String?) {
        if (tag == CRMApiUrl.CRM_GET_USER_INFO) {
            super.onStartRequest(tag)
        }
    }

    /**
     * A failed card request still stops the pull-refresh spinner and shows the empty item if the
     * list is empty. A failed permission request hides quick entry.
     */
    override fun onBusinessFailed(tag: String, businessCode: Int, businessInfo: String?) {
        if (tag == CRMApiUrl.CRM_HOME_TOTALSTATISTICS) {
            super.onBusinessFailed(tag, businessCode, businessInfo)
            if (smartRecyclerView != null) {
                smartRecyclerView.finishRefresh()
            }
            refreshHomeDefaultData()
        } else if (tag == CRMApiUrl.CRM_HOME_TESTVERSION) {
            super.onBusinessFailed(tag, businessCode, businessInfo)
        } else if (tag == mJurisdictionType) {
            setFastEntryData(null)
        }
    }


    /**
     * Network failures follow the same routing by tag as business failures.
     */
    override fun onRequestFailed(requestTag: String, exception: CommonException?) {
        if (requestTag == CRMApiUrl.CRM_HOME_TOTALSTATISTICS) {
            super.onRequestFailed(requestTag, exception)
            if (smartRecyclerView != null) {
                smartRecyclerView.finishRefresh()
            }
            refreshHomeDefaultData()

        } else if (requestTag == CRMApiUrl.CRM_HOME_TESTVERSION) {
            super.onRequestFailed(requestTag, exception)
        } else if (requestTag == mJurisdictionType) {
            setFastEntryData(null)
        }

    }

    /**
     * Routes each successful request by tag; the card response also ends the refresh spinner
     * before the list is rebuilt.
     */
    override fun onDataSuccessed(tag: String, data: Any?) {
        if (tag == CRMApiUrl.CRM_HOME_GETSHORTCUT) {
            refreshHeadFuncDatas(data)
        } else if (tag == CRMApiUrl.CRM_HOME_TOTALSTATISTICS) {
            if (null != smartRecyclerView) {
                smartRecyclerView.finishRefresh()
            }
            refreshDatas(data)
        } else if (tag == CRMApiUrl.CRM_NOTIFY_COUNT) {
            updateUnReadCount(data as Int)
        } else if (tag == CRMApiUrl.CRM_NOTIFY_SETREAD) {
            // Marking one push read lowers the saved count by one, e.g. 5 becomes 4, and redraws
            // the badge from the stored value.
            BadgerUtils.updataCRMCount(-1)
            updateUnReadCount(BadgerUtils.getCRMCount())
        } else if (tag == mJurisdictionType) {
            setFastEntryData(data)
        }
    }

    /**
     * The server list replaces the old tiles, and the local "more" tile always goes last. A null
     * or empty response leaves "more" as the only tile.
     */
    private fun refreshHeadFuncDatas(data: Any?) {
        mHeadFuncAdapter.getData().clear()
        val dataBean = data as FuncControlData?
        if (dataBean != null) {
            val listShotCuts = dataBean.listShotCuts
            if (listShotCuts != null && listShotCuts.isNotEmpty()) {
                mHeadFuncAdapter!!.addData(listShotCuts)
            }
        }
        val customFuncItem =
            FunctionItem(2, R.drawable.crm_library_icon_other, "更多");
        customFuncItem.menuNo = "morecustom"
        mHeadFuncAdapter!!.addData(customFuncItem)
    }

    /**
     * Clears the cards at once, then builds the new rows on Dispatchers.Default and swaps them in
     * on the main thread. The try only covers work done before launch returns, not the work inside
     * the coroutine.
     */
    private fun refreshDatas(data: Any?) {
        try {
            mHomeAdapter!!.data.clear()
            mHomeAdapter!!.notifyDataSetChanged()
            val dataBeans = data as HomeItemsData?
            if (dataBeans != null) {
                launch(Dispatchers.Default) {
                    // Rows are added in a fixed order: customer dynamics, today's schedules,
                    // customer distribution, a statistics title and its items, then team analyses
                    // in server order.
                    val tempListBeans = mutableListOf<HomeItem?>()
                    var todaySchedules: List<HomeItemsData.TODAYCALENDARBeanList>? = null
                    var teamDistributionType: Int? = null
                    var teamTripTypeType: Int? = null
                    //客户动态
                    val customerDynamics = dataBeans!!.customerDynamics
                    if (customerDynamics != null) {
                        val customerDynamicsItem = HomeItem()
                        customerDynamicsItem.setItemType(HomeItem.HOME_CUSTOMER_DYNAMICS_ITEM)
                        customerDynamicsItem.setT(customerDynamics)
                        tempListBeans.add(customerDynamicsItem)
                    }
                    //日程信息
                    val todayCalendarBeanList = dataBeans!!.toDayCalendarBeanList
                    if (todayCalendarBeanList != null && todayCalendarBeanList.isNotEmpty()) {
                        val newToDayCalendarBeanList =
                            arrayListOf<HomeItemsData.TODAYCALENDARBeanList>()
                        for (i in todayCalendarBeanList.indices) {
                            val resultBeanList = todayCalendarBeanList.get(i)
                            // Entries without a date are dropped. The others have their date,
                            // start and end times rewritten in place into display formats.
                            if (resultBeanList.date != null
                                && !resultBeanList.date.isNullOrEmpty()
                            ) {
                                val newStartDateTime = BaseUtils.getFormatCRMTime(
                                    BaseUtils.TIME_SCHEDULE_FORMAT1, resultBeanList.startTime,
                                    BaseUtils.TIME_SCHEDULE_FORMAT
                                )
                                val newEndDateTime = BaseUtils.getFormatCRMTime(
                                    BaseUtils.TIME_SCHEDULE_FORMAT1, resultBeanList.endTime,
                                    BaseUtils.TIME_SCHEDULE_FORMAT
                                )
                                val date = BaseUtils.getFormatCRMTime(
                                    BaseUtils.TIME_FORMAT3,
                                    resultBeanList.date,
                                    BaseUtils.TIME_FORMAT2
                                )
                                resultBeanList.date =date
                                resultBeanList.startTime = newStartDateTime
                                resultBeanList.endTime = newEndDateTime

                                newToDayCalendarBeanList.add(resultBeanList)
                            }
                        }
                        // The schedule row is added whenever the server list was non-empty, even
                        // if every entry was dropped and the list is now empty.
                        newToDayCalendarBeanList?.let {
                            todaySchedules = it
                            val todayScheduleItem = HomeItem()
                            todayScheduleItem.setItemType(HomeItem.HOME_TODAY_SCHEDULE_ITEM)
                            todayScheduleItem.setT(it)

                            tempListBeans.add(todayScheduleItem)
                        }

                    }
                    //客户分布
                    val customerAtlases = dataBeans!!.customerAtlas
                    if (customerAtlases != null) {
                        val customerDistributionItem = HomeItem()
                        customerDistributionItem.setItemType(HomeItem.HOME_CUSTOMER_DISTRIBUTION_ITEM)
                        customerDistributionItem.setT(customerAtlases)

                        tempListBeans.add(customerDistributionItem)
                    }
                    //数据统计
                    val informationStatistics = dataBeans!!.informationStatistics
                    if (informationStatistics != null && !informationStatistics.isEmpty()) {
                        val dataStatisticsTitle = HomeItem()
                        dataStatisticsTitle.setItemType(HomeItem.HOME_DATA_STATISTICS_TITLE)
                        tempListBeans.add(dataStatisticsTitle)

                        for (i in informationStatistics.indices) {
                            val dataStatisticsItem = HomeItem()
                            dataStatisticsItem.setT(informationStatistics.get(i))
                            dataStatisticsItem.setItemType(HomeItem.HOME_DATA_STATISTICS_ITEM)
                            tempListBeans.add(dataStatisticsItem)
                        }
                    }
                    //团队信息
                    val statisticalAnalysesBeanList = dataBeans!!.statisticalAnalyses
                    if (statisticalAnalysesBeanList != null && !statisticalAnalysesBeanList.isEmpty()) {
                        for (i in statisticalAnalysesBeanList.indices) {
                            val statisticalAnalysesBean = statisticalAnalysesBeanList.get(i)
                            //获取团队成员分析
                            if (statisticalAnalysesBean.type
                                    .equals(HomeItemsData.STATISTICALANALYSESBean.TYPE_TEAMMEMBER)
                            ) {
                                val teamMemberAnalysisItem = HomeItem()
                                teamMemberAnalysisItem.setT(statisticalAnalysesBean.data)
                                // The server's distribution_type for the member and trip analyses
                                // is kept. It replaces the local toggle on the main thread, so the
                                // next request uses it.
                                teamDistributionType = statisticalAnalysesBean!!.distribution_type

                                teamMemberAnalysisItem.setItemType(HomeItem.HOME_TEAM_MEMBER_ANALYSIS)
                                tempListBeans.add(teamMemberAnalysisItem)
                            } else if (statisticalAnalysesBean.type
                                    .equals(HomeItemsData.STATISTICALANALYSESBean.TYPE_TEAMTRIP)
                            ) {
                                //获取团队出行统计
                                val teamTripItem = HomeItem()
                                teamTripItem.setItemType(HomeItem.HOME_TEAMTRIP_ITEM)
                                teamTripItem.setT(statisticalAnalysesBean.data)
                                teamTripTypeType = statisticalAnalysesBean!!.distribution_type
                                tempListBeans.add(teamTripItem)
                            } else if (statisticalAnalysesBean.type
                                    .equals(HomeItemsData.STATISTICALANALYSESBean.TYPE_TEAMMEMBERDISTRIBUTION)
                            ) {
                                //获取团队区域
                                val teamMemberDistributionItem = HomeItem()
                                teamMemberDistributionItem.setT(statisticalAnalysesBean.data)
                                teamMemberDistributionItem.setItemType(HomeItem.HOME_TEAM_MEMBER_DISTRIBUTION)
                                tempListBeans.add(teamMemberDistributionItem)
                            } else if (statisticalAnalysesBean.type
                                    .equals(HomeItemsData.STATISTICALANALYSESBean.TYPE_TEAMCOUNTLEVEL)
                            ) {
                                //获取团队客户统计
                                val teamCountLevelItem = HomeItem()
                                teamCountLevelItem.setT(statisticalAnalysesBean.data)
                                teamCountLevelItem.setItemType(HomeItem.HOME_TEAM_COUNT_LEVEL)
                                tempListBeans.add(teamCountLevelItem)
                            }
                        }
                    }

                    // Field updates and the adapter swap run on the main thread. Only values the
                    // response supplied replace the current ones.
                    withContext(Dispatchers.Main) {
                        todaySchedules?.let { mTodaySchedules = it }
                        teamDistributionType?.let { mTeamDistributionType = it }
                        teamTripTypeType?.let { mTeamTripTypeType = it }
                        mHomeAdapter!!.data.clear()
                        mHomeAdapter!!.addData(tempListBeans)
                    }
                }
            } else {
                // Item type 5 is the placeholder row shown when there is no card data.
                val homeItem = HomeItem()
                homeItem.setItemType(5)
                mHomeAdapter!!.addData(homeItem)
            }
        } catch (e: Exception) {
            // On an exception the list is reset to the single placeholder row.
            mHomeAdapter!!.data.clear()
            val homeItem = HomeItem()
            homeItem.setItemType(5)
            mHomeAdapter!!.addData(homeItem)
        }
    }

    /**
     * Adds the placeholder only when the list is empty, so a failed refresh keeps the cards
     * already shown.
     */
    fun refreshHomeDefaultData() {
        if (null == mHomeAdapter.getData() || mHomeAdapter.getData().isEmpty()) {
            val homeItem = HomeItem()
            homeItem.setItemType(5)
            mHomeAdapter!!.addData(homeItem)
        }
    }

    /**
     * The back key first closes the open quick-entry panel and consumes the press; only a closed
     * panel lets the base class handle it.
     */
    override fun onBackPressedSupport(): Boolean {
        if (isShowFastEntryView) {
            showHindFastEntryView(true);
            return true;
        } else {
            return super.onBackPressedSupport();
        }
    }
}
