/*
 * A fragment with two schedule views that the title popup switches between: the user's own
 * schedule for one calendar day, and a team schedule filtered by a date range and a set of team
 * members. Each UI action changes shared state: mCurMineSelectedDate, mTeamSelectDate, the full
 * member id list mTeamMemberItems, and the selected subset mTeamHanderMemberItems.
 * refreshScheduleData or a narrower helper then asks MineSchedulePresent for data. Replies come
 * back through the base callbacks onDataSuccessed, onBusinessSuccessed and the two failure hooks,
 * keyed by CRMApiUrl id, and refill the adapters or calendar markers. resetScheduleData must run
 * before any refresh, because it sets the lateinit dates. Analytics page views are paired by
 * conversation ids.
 */
package com.telneria.xxf.mainTab.mine.subSchedule

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.recyclerView.SmartRecyclerView
import com.draredex.baselibrary.framework.views.EasyButton
import com.draredex.baselibrary.framework.views.EasyLinearLayout
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.draredex.baselibrary.utils.UUIDUtils
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.platform.adapter.base.BaseViewHolder
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.app.CRMH5Help
import com.telneria.xxf.base.BaseMainFragment
import com.telneria.xxf.mainFunctionModule.clock.fragment.PunchTheClockFragment
import com.telneria.xxf.mainTab.bookpick.BookPickFragment
import com.telneria.xxf.mainTab.home.HomeFragment
import com.telneria.xxf.mainTab.home.entry.HomeTimeSelectEvent
import com.telneria.xxf.mainTab.home2.dialog.HomeCustomTimeDialog
import com.telneria.xxf.mainTab.mine.adapter.ScheduleAdapter
import com.telneria.xxf.mainTab.mine.adapter.SubScheduleAdapter
import com.telneria.xxf.mainTab.mine.decoration.ScheduleDecoration
import com.telneria.xxf.mainTab.mine.decoration.TeamScheduleDecoration
import com.telneria.xxf.mainTab.mine.popuwindown.SchedulePopupWindow
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.BookCollectItem
import com.telneria.xxf.mainTab.mine.subSchedule.dialog.NewScheduleTypeDialog
import com.telneria.xxf.mainTab.mine.subSchedule.entry.FollowScheduleGroupData
import com.telneria.xxf.mainTab.mine.subSchedule.entry.MineScheduleEvent
import com.telneria.xxf.mainTab.mine.subSchedule.entry.MineScheduleItem
import com.telneria.xxf.mainTab.mine.subSchedule.entry.TeamMemberItemData
import com.telneria.xxf.mainTab.mine.subSchedule.entry.TeamScheduleItemEntry
import com.telneria.xxf.mainTab.mine.subSchedule.present.MineSchedulePresent
import com.telneria.xxf.mainTab.utils.CRMFunctionUtils
import com.telneria.xxf.utils.CRMTimeUtils
import com.telneria.xxf.views.EasyToolBar
import com.lansavio.base.utils.RxPermissionsUtil
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarLayout
import com.haibin.calendarview.CalendarView
import com.platform.h5.pulgin.bus.RxBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.yokeyword.fragmentation.ISupportFragment

/**
 * Listens to the calendar (month paging, day selection), the pull-to-refresh layout, child clicks
 * in both schedule lists, and the contact picker's confirm result.
 */
class MineScheduleFragment : BaseMainFragment(), CalendarView.OnMonthChangeListener,OnRefreshListener,
    CalendarView.OnCalendarSelectListener, BaseQuickAdapter.OnItemChildClickListener,
    BookPickFragment.OnBookPickConfirmClickListener {

    /**
     * Date-only pattern used to parse the start and end strings that come back from the team time
     * filter dialog, so the parsed dates fall at the start of those days.
     */
    val mSimpleFormat = SimpleDateFormat("yyyy-MM-dd")

    /**
     * Set by any MineScheduleEvent of type 101 to 104 while the fragment may be hidden. It is read
     * and cleared in onHiddenChanged, so the reload happens only once the fragment is shown again.
     */
    private var mIsScheduleDataRefresh = false

    /**
     * Picks the mode. When true, refreshScheduleData asks for team counts and the team list. When
     * false, it asks for the day's calendar markers and the day's items.
     */
    private var mIsTeamScheduleSelected = false

    private var mSchedulePopupWindow: SchedulePopupWindow? = null

    private lateinit var mMineSchedulePresent: MineSchedulePresent

    /**
     * Day shown in the personal view. It is set to now by resetScheduleData and to the tapped day
     * by onCalendarSelect, then passed to the presenter and to a new NewScheduleFragment.
     */
    private lateinit var mCurMineSelectedDate: Date

    private lateinit var mEasyToolBar: EasyToolBar

    private lateinit var mMineScheduleRecyclerView: RecyclerView
    private lateinit var mMineScheduleAdapter: ScheduleAdapter

    /**
     * Team filter range. startDate and endDate bound it, and handleDate is the day that the
     * previous and next buttons step through. It is replaced whole when the custom time dialog
     * returns a value.
     */
    private lateinit var mTeamSelectDate: HomeTimeSelectEvent
    private var mTeamFilterTimeDialog: HomeCustomTimeDialog? = null
    /**
     * Formats full timestamps for the start and end strings of the default today range built in
     * resetScheduleData.
     */
    private var mDateFullFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    /**
     * Formats the team range dates for the two labels set in updateTeamFilterDate.
     */
    private val mSimpleZFormat = SimpleDateFormat("yyyy年MM月dd日")

    /**
     * Ids of every team member in scope. The contact picker refills it, and each team-count reply
     * refills it. Both team requests send it.
     */
    private val mTeamMemberItems = ArrayList<String>()
    /**
     * Ids of the members currently tapped as selected in the member list; only the team-list
     * request sends it, and it never holds an id twice.
     */
    private val mTeamHanderMemberItems = ArrayList<String>()
    private lateinit var mTeamMemberAdapter: SubScheduleAdapter

    lateinit var mTeamScheduleAdapter: ScheduleAdapter

    private var mNewScheduleTypeDialog: NewScheduleTypeDialog? = null

    /**
     * Sends a click event and opens a personal-schedule page view tagged with
     * mScheduleConversationId; onPause sends the matching page view with the same id.
     */
    override fun initAppBefore() {
        super.initAppBefore()
        CRMH5Help.getInstance().clickBuriedPoint("crm_schedule_mine_btn_click", "点击我的日程")
        CRMH5Help.getInstance().pageViewBuriedPoint(mScheduleConversationId, "crm_schedule_mine_view_pageView", "浏览我的日程页")
    }

    /**
     * Conversation id for the personal page view. A new one is made each time the user switches
     * back to the personal view, so each visit's open and close events share one id.
     */
    private var mScheduleConversationId = UUIDUtils.uuid()

    /**
     * Stays null until the team view is first opened, so the personal-view switch and onPause only
     * report a team page view once one was started.
     */
    private var mTeamScheduleConversationId: String? = null

    companion object {
        @JvmStatic
        fun newInstance(): MineScheduleFragment {
            return MineScheduleFragment()
        }
        /**
         * One day, given as 24.0, passed to CRMTimeUtils add and subtract calls to move a date by
         * one day.
         */
        private val DayUnitHour = 24.0
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_all_schedule
    }


    override fun initPresenter() {
        mMineSchedulePresent = MineSchedulePresent().also {
            addPresenter(it)
        }
    }


    /**
     * Every listed event type only raises the refresh flag without fetching, and other types are
     * ignored. The subscription goes through addDisposable so the base fragment tracks it.
     */
    override fun registerRxBus() {
        addDisposable(RxBus.getDefault().toObservable(MineScheduleEvent::class.java)
            .subscribe {
                when(it.type){
                    101->mIsScheduleDataRefresh = true
                    102->mIsScheduleDataRefresh = true
                    103->mIsScheduleDataRefresh = true
                    104->mIsScheduleDataRefresh = true
                }
            })
    }

    override fun initView(savedInstanceState: Bundle?) {
        mEasyToolBar = findViewById(R.id.crm_toolbar)

        // Seeds the month label from the calendar's current year and month; onMonthChange keeps it
        // in step after that.
        findViewById<TextView>(R.id.tv_current_date).text =
            String.format("%d年%d月", findViewById<CalendarView>(R.id.calendarView).curYear, findViewById<CalendarView>(R.id.calendarView).curMonth)

        // A pull gesture goes to onRefresh, which resets both views to today before reloading.
        findViewById<SmartRecyclerView>(R.id.smartRecyclerView).setOnRefreshListener(this)
        mMineScheduleRecyclerView = findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView
        mMineScheduleRecyclerView.layoutManager = LinearLayoutManager(activity)
        mMineScheduleAdapter = ScheduleAdapter()
        mMineScheduleRecyclerView.adapter = mMineScheduleAdapter
        mMineScheduleRecyclerView.addItemDecoration(ScheduleDecoration())
        mMineScheduleAdapter.onItemChildClickListener = this


        // The header is inflated without a parent and added to the personal list. Its indicator
        // row goes through onClick, which expands or shrinks the calendar.
        val scheduleTitleView = UIUtils.inflate(R.layout.crm_adapter_mine_schedule_header, null)
        val indicatorLayout = scheduleTitleView.findViewById<LinearLayout>(R.id.lly_indicator)
        val indicatorView = scheduleTitleView.findViewById<ImageView>(R.id.iv_indicator)
        val tvIndicatorDes = scheduleTitleView.findViewById<TextView>(R.id.tv_indicator_des)
        mMineScheduleAdapter.setHeaderView(scheduleTitleView)
        setClickListeners(indicatorLayout)

        // Runs after the calendar expands or collapses. It flips the arrow to 180 degrees and
        // shows a label only while expanded, then scrolls the list back to the top.
        findViewById<CalendarView>(R.id.calendarView).setOnViewChangeListener(object : CalendarView.OnViewChangeListener{
            override fun onViewChange(isExpand: Boolean) {
                indicatorView.rotation = if(isExpand) 180f else 0f
                tvIndicatorDes.text = if(isExpand) "收起" else ""
                mMineScheduleRecyclerView.scrollToPosition(0)
            }
        })

        val teamRecyclerView = findViewById<RecyclerView>(R.id.team_recyclerView)
        teamRecyclerView.layoutManager = LinearLayoutManager(activity)
        mTeamMemberAdapter = SubScheduleAdapter()
        findViewById<RecyclerView>(R.id.team_recyclerView).adapter = mTeamMemberAdapter
        mTeamMemberAdapter.setOnItemClickListener(object :BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {
                // Members whose count is 0 ignore taps. For the rest, the tap toggles selection,
                // the clear button is re-evaluated, and the id is added (guarded by contains) or
                // removed. Only the list is then re-requested; member counts do not depend on the
                // selection.
                val item = mTeamMemberAdapter.getItem(position) as TeamMemberItemData
                if(item.count > 0){
                    item.setSelected(!item.isSelected)
                    mTeamMemberAdapter.notifyItemChanged(position)
                    checkTeamClear()
                    if(item.isSelected){
                        if(!mTeamHanderMemberItems.contains(item.userId))
                            mTeamHanderMemberItems.add(item.userId)
                    }else{
                        mTeamHanderMemberItems.remove(item.userId)
                    }
                    refreshFollowScheduleTeamList()
                }

            }
        })


        val teamScheduleRecyclerView = findViewById<RecyclerView>(R.id.team_schedule_recyclerView)
        teamScheduleRecyclerView.layoutManager = LinearLayoutManager(activity)
        mTeamScheduleAdapter = ScheduleAdapter()
        findViewById<RecyclerView>(R.id.team_schedule_recyclerView).adapter = mTeamScheduleAdapter
        findViewById<RecyclerView>(R.id.team_schedule_recyclerView).addItemDecoration(TeamScheduleDecoration())
        mTeamScheduleAdapter.onItemChildClickListener = this
    }

    /**
     * The back-to-today link is hidden only when the selected day matches the calendar's current
     * year, month and day. INVISIBLE keeps its space in the layout.
     */
    private fun isShowTodayViewTip(calendar: Calendar){
        val tvBackToday = findViewById<TextView>(R.id.tv_back_today)
        val isToday = findViewById<CalendarView>(R.id.calendarView).curYear == calendar.year && findViewById<CalendarView>(R.id.calendarView).curMonth == calendar.month && findViewById<CalendarView>(R.id.calendarView).curDay == calendar.day
        tvBackToday.visibility = if(isToday) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Custom ranges from the dialog show endDate as is. Other ranges, such as the default today
     * range, show endDate moved back by DayUnitHour through subDateTime.
     */
    private fun updateTeamFilterDate(){
        findViewById<TextView>(R.id.tv_team_s_time).text = mSimpleZFormat.format(mTeamSelectDate.startDate)
        if (mTeamSelectDate.isCustom){
            findViewById<TextView>(R.id.tv_team_e_time).text = mSimpleZFormat.format(mTeamSelectDate.endDate)
        }else{
            findViewById<TextView>(R.id.tv_team_e_time).text = mSimpleZFormat.format(CRMTimeUtils.subDateTime(mTeamSelectDate.endDate,
                DayUnitHour))
        }
    }

    /**
     * The clear button is enabled when at least one member is selected, and isSelected copies
     * isEnabled so its style follows. With no members, any returns false and the button is
     * disabled.
     */
    private fun checkTeamClear(){
        val resultEnable = mTeamMemberAdapter.data.any { it.isSelected }
        findViewById<EasyButton>(R.id.tv_team_clear).isEnabled = resultEnable
        findViewById<EasyButton>(R.id.tv_team_clear).isSelected = findViewById<EasyButton>(R.id.tv_team_clear).isEnabled
    }

    private fun updateTeamFilterSubDate(){
    }

    /**
     * Sets the clear button's enabled and selected flags to the same value, the pairing that
     * checkTeamClear also keeps.
     */
    private fun isEnabledTeamClear(enabled: Boolean){
        findViewById<EasyButton>(R.id.tv_team_clear).isEnabled = enabled
        findViewById<EasyButton>(R.id.tv_team_clear).isSelected = enabled
    }


    override fun initData(savedInstanceState: Bundle?) {

    }

    /**
     * Shows the empty placeholder first, then calls onRefresh directly. That call is what first
     * sets the lateinit dates, so no refresh path may run before it.
     */
    override fun initAnimationEndData() {
        showScheduleEmptyView()
        onRefresh(findViewById<SmartRecyclerView>(R.id.smartRecyclerView))
    }



    /**
     * Reset comes first so the refresh reads today's dates. A pull in either mode therefore
     * returns both views to today.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        resetScheduleData()
        refreshScheduleData()
    }

    /**
     * Reloads only when the fragment becomes visible and an event arrived in the meantime. The
     * finally block clears the flag even if the reload throws, so a failed reload is not retried
     * on every show.
     */
    override fun onHiddenChanged(ishidden: Boolean) {
        super.onHiddenChanged(ishidden)
        if(!ishidden){
            try {
                //是否需要刷新
                if(mIsScheduleDataRefresh){
                    refreshScheduleData()
                }
            }finally {
                mIsScheduleDataRefresh = false
            }
        }
    }

    /**
     * Sets the personal day to now and the team range to today's begin and end, with handleDate at
     * the begin. It drops the new-schedule dialog so the next toolbar tap builds a fresh one, then
     * redraws the team range labels.
     */
    private fun resetScheduleData(){
        //当前选中日期
        mCurMineSelectedDate = Date()
        val todayBegin = CRMTimeUtils.getDayBegin()
        val dayEnd = CRMTimeUtils.getDayEnd()
        mTeamSelectDate = HomeTimeSelectEvent(
            "今日",
            mDateFullFormat.format(todayBegin),
            mDateFullFormat.format(dayEnd)
        ).also {
            it.startDate = todayBegin
            it.endDate = dayEnd
            it.handleDate = todayBegin
        }
        mNewScheduleTypeDialog = null
        updateTeamFilterDate()
        updateTeamFilterSubDate()
    }

    /**
     * In team mode this fires the count and list requests. In personal mode it fires the
     * group-by-date request, whose reply marks the calendar, and the list request for
     * mCurMineSelectedDate. Replies arrive in onDataSuccessed or the failure hooks.
     */
    private fun refreshScheduleData(){
        if(mIsTeamScheduleSelected){
            refreshFollowScheduleTeamCount()
            refreshFollowScheduleTeamList()
        }else{
            //标记日程
            mMineSchedulePresent.getFollowScheduleGroupByDate(mCurMineSelectedDate)
            mMineSchedulePresent.getFollowScheduleList(mCurMineSelectedDate)
        }
    }

    /**
     * Callers pass false when the range is unchanged (clearing the selection, picking contacts),
     * which skips redrawing the range labels.
     */
    private fun refreshTeamScheduleData(isUpdateFilterTime: Boolean = true){
        if(isUpdateFilterTime){
            updateTeamFilterDate()
            updateTeamFilterSubDate()
        }
        refreshFollowScheduleTeamCount()
        refreshFollowScheduleTeamList()
    }

    /**
     * Sends the range and every member id. The reply in onBusinessSuccessed rebuilds the member
     * list and mTeamMemberItems.
     */
    private fun refreshFollowScheduleTeamCount(){
        mMineSchedulePresent.getFollowScheduleTeamCount(mTeamSelectDate,mTeamMemberItems)
    }

    /**
     * Sends the range, every member id and the selected subset. The reply is expanded into
     * schedule rows in onDataSuccessed.
     */
    private fun refreshFollowScheduleTeamList(){
        mMineSchedulePresent.getFollowScheduleTeamList(mTeamSelectDate,mTeamMemberItems,mTeamHanderMemberItems)
    }

    /**
     * Swaps the title, the right toolbar icon (the new-schedule entry, hidden in team mode) and
     * which panel is visible. For analytics, entering team mode sends a personal page view with
     * the old id and starts a team page view with a new id. Returning does the reverse, then
     * reloads for the new mode.
     */
    private fun refreshTypeScheduleData(){
        if(mIsTeamScheduleSelected){
            findViewById<TextView>(R.id.tv_title).text = "团队日程"
            mEasyToolBar.rightImageView.visibility = View.INVISIBLE
            findViewById<EasyLinearLayout>(R.id.lly_mine_schedule_parent).visibility = View.GONE
            findViewById<FrameLayout>(R.id.fly_team_schedule_parent).visibility = View.VISIBLE

            CRMH5Help.getInstance().clickBuriedPoint("crm_schedule_team_btn_click", "点击团队日程")
            CRMH5Help.getInstance().pageViewBuriedPoint(mScheduleConversationId, "crm_schedule_mine_view_pageView", "浏览我的日程页")
            CRMH5Help.getInstance().pageViewBuriedPoint(UUIDUtils.uuid().also { mTeamScheduleConversationId = it }, "crm_schedule_team_view_pageView", "浏览团队日程页")
        }else{
            findViewById<TextView>(R.id.tv_title).text = "我的日程"
            mEasyToolBar.rightImageView.visibility = View.VISIBLE
            findViewById<EasyLinearLayout>(R.id.lly_mine_schedule_parent).visibility = View.VISIBLE
            findViewById<FrameLayout>(R.id.fly_team_schedule_parent).visibility = View.GONE

            CRMH5Help.getInstance().clickBuriedPoint("crm_schedule_mine_btn_click", "点击我的日程")
            CRMH5Help.getInstance().pageViewBuriedPoint(UUIDUtils.uuid().also { mScheduleConversationId = it }, "crm_schedule_mine_view_pageView", "浏览我的日程页")
            if (mTeamScheduleConversationId != null) CRMH5Help.getInstance().pageViewBuriedPoint(mTeamScheduleConversationId!!, "crm_schedule_team_view_pageView", "浏览团队日程页")
        }
        refreshScheduleData()
    }


    /**
     * Every registered view goes through the base setClickListeners and ends up in onClick(view,
     * id), keyed by view id.
     */
    override fun initEventListener() {
        setClickListeners(
            R.id.crm_btn_back,
            R.id.crm_iv_right
        )

        setClickListeners(
            findViewById<ImageView>(R.id.tv_pre_date),
            findViewById<ImageView>(R.id.tv_next_date),
            findViewById<LinearLayout>(R.id.lly_title_arrows),
            findViewById<TextView>(R.id.tv_back_today),
            findViewById<ImageView>(R.id.iv_team_filter_time),
            findViewById<EasyButton>(R.id.tv_team_clear),
            findViewById<TextView>(R.id.tv_team_pre_time),
            findViewById<TextView>(R.id.tv_team_next_time),
            findViewById<TextView>(R.id.tv_team_add),
            findViewById<ImageView>(R.id.iv_shrink)
        )

        findViewById<CalendarView>(R.id.calendarView).setOnMonthChangeListener(this)
        findViewById<CalendarView>(R.id.calendarView).setOnCalendarSelectListener(this)
    }

    /**
     * Shows the month the calendar has paged to; it does not change the selected day or reload
     * data.
     */
    override fun onMonthChange(year: Int, month: Int) {
        findViewById<TextView>(R.id.tv_current_date).text = String.format("%d年%d月", year, month)
    }

    /**
     * Copies the calendar's millisecond value into a new Date and stores it as the personal day.
     * It then reloads for whichever mode is active, so in team mode a day tap also re-sends the
     * team requests.
     */
    override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {

        isShowTodayViewTip(calendar)

        val selectMineData = Date()
        selectMineData.time = calendar.timeInMillis
        mCurMineSelectedDate = selectMineData
        refreshScheduleData()
    }

    override fun onCalendarOutOfRange(calendar: Calendar) {

    }

    /**
     * Both lists share one handler, chosen by adapter identity. The punch button first checks
     * HomeFragment.mPermissions and only on success opens the clock screen with 2 and the item id;
     * a refusal does nothing. Tapping the item body opens its details by id.
     */
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View,
        position: Int
    ) {
        if(adapter == mMineScheduleAdapter){
            when(view.id){
                R.id.tv_punch->{
                    RxPermissionsUtil.check(mSupportActivity,HomeFragment.mPermissions,object :RxPermissionsUtil.OnPermissionRequestListener{
                        override fun onSucceed() {
                            start(PunchTheClockFragment.newInstance(2,(mMineScheduleAdapter.data[position] as MineScheduleItem).id))
                        }

                        override fun onFailed() {

                        }

                    })
                }
                R.id.rlly_content_item_parent->{
                    val eventId = (mMineScheduleAdapter.data[position] as MineScheduleItem).id
                    start(ScheduleDetailsFragment.newInstance(eventId))
                }
            }

        }else if(adapter == mTeamScheduleAdapter){
            when(view.id){
                R.id.tv_punch->{
                    RxPermissionsUtil.check(mSupportActivity,HomeFragment.mPermissions,object :RxPermissionsUtil.OnPermissionRequestListener{
                        override fun onSucceed() {
                            start(PunchTheClockFragment.newInstance(2,(mTeamScheduleAdapter.data[position] as MineScheduleItem).id))
                        }

                        override fun onFailed() {

                        }

                    })
                }
                R.id.rlly_content_item_parent->{
                    val eventId = (mTeamScheduleAdapter.data[position] as MineScheduleItem).id
                    start(ScheduleDetailsFragment.newInstance(eventId))
                }
            }
        }
    }

    override fun onClick(view: View, id: Int) {
        when(id){
            R.id.lly_title_arrows->{
                // The popup is built once and reused. Its two entries set the mode and call
                // refreshTypeScheduleData. Dismissing it turns the arrow back and hides the mask,
                // which showing it had turned and shown.
                if(mSchedulePopupWindow == null){
                    mSchedulePopupWindow = SchedulePopupWindow(activity).onMineClickListener(object :View.OnClickListener{
                        override fun onClick(v: View) {
                            mIsTeamScheduleSelected = false

                            refreshTypeScheduleData()
                        }
                    }).onSubordinateClickListener(object :View.OnClickListener{
                        override fun onClick(v: View) {
                            mIsTeamScheduleSelected = true

                            refreshTypeScheduleData()
                        }
                    })
                    .setOnDismissListener(object : PopupWindow.OnDismissListener{
                        override fun onDismiss() {
                            findViewById<ImageView>(R.id.iv_title_arrows).rotation = 0f
                            findViewById<View>(R.id.view_mask).visibility = View.GONE
                        }
                    })
                }
                mSchedulePopupWindow!!.showPopupWindow(mEasyToolBar, mEasyToolBar, Gravity.BOTTOM)
                findViewById<ImageView>(R.id.iv_title_arrows).rotation = 180f
                findViewById<View>(R.id.view_mask).visibility = View.VISIBLE
            }

            // Only the expand or shrink is triggered here; the calendar's view-change listener
            // then updates the arrow and label.
            R.id.lly_indicator->{
                val calendarLayout = findViewById<CalendarLayout>(R.id.calendarLayout)
                if(calendarLayout.isExpand){
                    calendarLayout.shrink()
                }else{
                    calendarLayout.expand()
                }
            }

            R.id.crm_iv_right->{
                run {
                    // Built lazily. The callback reads mCurMineSelectedDate when the type is
                    // chosen, not when the dialog is built, so the new schedule starts on the day
                    // selected at that moment.
                    if(mNewScheduleTypeDialog == null){
                        mNewScheduleTypeDialog = NewScheduleTypeDialog.newInstance(activity!!).onNewScheduleTypeListener(object :NewScheduleTypeDialog.NewScheduleTypeListener{
                            override fun onNewScheduleTypeCallBack(scheduleTimeType: String) {
                                start(NewScheduleFragment.newInstance(scheduleTimeType).also { scheduleFragment ->
                                    scheduleFragment.mCurSelectedDate = mCurMineSelectedDate
                                })
                            }
                        })
                    }
                    mNewScheduleTypeDialog!!.showDialog()
                }
            }

            // Pages the calendar back one step; the new month label arrives through onMonthChange.
            R.id.tv_pre_date->{
                findViewById<CalendarView>(R.id.calendarView).scrollToPre()
            }

            R.id.tv_next_date->{
                findViewById<CalendarView>(R.id.calendarView).scrollToNext()
            }

            // Scrolls back to the current date with animation. Any resulting selection reaches
            // onCalendarSelect, which reloads.
            R.id.tv_back_today->{
                findViewById<CalendarView>(R.id.calendarView).scrollToCurrent(true)
            }

            R.id.iv_team_filter_time->{
                run {
                    // Built once. A null result is ignored. Otherwise the dialog's start and end
                    // strings are parsed with mSimpleFormat, handleDate starts at the range start,
                    // and the event becomes mTeamSelectDate (keeping its isCustom flag) before
                    // labels, counts and list reload.
                    if(mTeamFilterTimeDialog == null){
                        mTeamFilterTimeDialog = HomeCustomTimeDialog.newInstance(activity).also {
                            it.initResetTodayTimePicker()
                            it.onTimeSelectedListener(object : HomeCustomTimeDialog.OnTimeSelectedResultListener{
                                override fun onTimeSelectedCallBack(homeTimeSelectEvent: HomeTimeSelectEvent?) {
                                    homeTimeSelectEvent?.let { timeSelectEvent ->
                                        timeSelectEvent.startDate = mSimpleFormat.parse(timeSelectEvent.startTime)
                                        timeSelectEvent.endDate = mSimpleFormat.parse(timeSelectEvent.endTime)
                                        timeSelectEvent.handleDate = timeSelectEvent.startDate
                                        mTeamSelectDate = timeSelectEvent
                                        refreshTeamScheduleData()
                                    }
                                }
                            })
                        }
                    }
                    mTeamFilterTimeDialog!!.showDialog()
                }
            }

            // Moves handleDate 24 hours earlier, so a value at a day's start lands on the previous
            // day's start. Only the list is re-requested; counts and range labels stay the same.
            R.id.tv_team_pre_time->{
                mTeamSelectDate.handleDate = CRMTimeUtils.subDateTime(mTeamSelectDate.handleDate, DayUnitHour)
                updateTeamFilterSubDate()
                refreshFollowScheduleTeamList()
            }

            // Same as the previous-day step but 24 hours later, again refetching only the team
            // list.
            R.id.tv_team_next_time->{
                mTeamSelectDate.handleDate = CRMTimeUtils.addDateTime(mTeamSelectDate.handleDate, DayUnitHour)
                updateTeamFilterSubDate()
                refreshFollowScheduleTeamList()
            }

            // Disables the button, clears every member's selection in place and in
            // mTeamHanderMemberItems, then refetches counts and list for the unchanged range.
            R.id.tv_team_clear->{
                findViewById<EasyButton>(R.id.tv_team_clear).isSelected = false
                findViewById<EasyButton>(R.id.tv_team_clear).isEnabled = false

                mTeamMemberAdapter.data.forEach {
                    it.isSelected = false
                }
                mTeamMemberAdapter.notifyDataSetChanged()
                mTeamHanderMemberItems.clear()
                refreshTeamScheduleData(false)
            }

            // Opens the contact picker with the current member ids pre-passed; the confirmed
            // result comes back through onPickConfirmClick because this fragment is set as its
            // listener.
            R.id.tv_team_add->{
                val bookPickFragment = BookPickFragment.newInstance(null, false, mTeamMemberItems, 0, false,true,false).also {
                    it.mOnBookPickConfirmClickListener = this
                }
                CRMFunctionUtils.onCustomFuncItemClick(this,bookPickFragment)

            }

            // The icon's selected state means collapsed: the member panel is GONE and the icon
            // sits at left margin 0, while the list gains a 12dp left margin. Expanded, the icon
            // is offset by the panel's measured width and the list margin returns to 0.
            R.id.iv_shrink->{
                findViewById<ImageView>(R.id.iv_shrink).isSelected = !findViewById<ImageView>(R.id.iv_shrink).isSelected
                val state = findViewById<ImageView>(R.id.iv_shrink).isSelected
                findViewById<LinearLayout>(R.id.lly_team_member_parent).visibility = if(state) View.GONE else View.VISIBLE
                findViewById<ImageView>(R.id.iv_shrink).setImageResource(if(state) R.drawable.crm_team_shrink_up_icon else R.drawable.crm_team_shrink_icon)
                (findViewById<ImageView>(R.id.iv_shrink).layoutParams as FrameLayout.LayoutParams).also {
                    it.leftMargin = if(state) 0 else findViewById<LinearLayout>(R.id.lly_team_member_parent).measuredWidth
                }
                (findViewById<LinearLayout>(R.id.lly_team_content_list).layoutParams as LinearLayout.LayoutParams).also {
                    it.leftMargin = if(state) UIUtils.getDimension(R.dimen.crm_dp_12) else 0
                }
            }
        }
    }

    /**
     * The picked map's keys become the new member id list, any earlier selection is dropped, and
     * counts and list are refetched without redrawing the range labels.
     */
    override fun onPickConfirmClick(bookSelectedMap: HashMap<String, BookCollectItem>) {
        synchronized(this@MineScheduleFragment){
            mTeamHanderMemberItems.clear()
            mTeamMemberItems.clear()
            mTeamMemberItems.addAll(bookSelectedMap.keys)
            refreshTeamScheduleData(false)
        }
    }



    /**
     * A failed personal list stops the refresh animation, re-enables pulling and shows the
     * placeholder. A failed team list becomes a single MineScheduleItem(2) entry. Other ids only
     * reach the base handler.
     */
    override fun onBusinessFailed(id: String, code: Int, message: String) {
        super.onBusinessFailed(id, code, message)
        when(id){
            CRMApiUrl.CRM_SCHEDULE_GETFOLLOWSCHEDULELIST->{
                findViewById<SmartRecyclerView>(R.id.smartRecyclerView)?.finishRefresh()
                findViewById<SmartRecyclerView>(R.id.smartRecyclerView)?.setEnabled(true)
                showScheduleEmptyView()
            }
            CRMApiUrl.CRM_SCHEDULE_GET_FOLLOW_SCHEDULE_TEAM_LIST->{
                mTeamScheduleAdapter.data.clear()
                mTeamScheduleAdapter.addData(MineScheduleItem(2))
            }
        }
    }

    /**
     * Same handling as onBusinessFailed but for request-level failures, so both failure paths
     * leave each list in the same state.
     */
    override fun onRequestFailed(id: String, exception: CommonException?) {
        super.onRequestFailed(id, exception)
        when(id){
            CRMApiUrl.CRM_SCHEDULE_GETFOLLOWSCHEDULELIST->{
                findViewById<SmartRecyclerView>(R.id.smartRecyclerView)?.finishRefresh()
                findViewById<SmartRecyclerView>(R.id.smartRecyclerView)?.setEnabled(true)
                showScheduleEmptyView()
            }
            CRMApiUrl.CRM_SCHEDULE_GET_FOLLOW_SCHEDULE_TEAM_LIST->{
                mTeamScheduleAdapter.data.clear()
                mTeamScheduleAdapter.addData(MineScheduleItem(2))
            }
        }
    }


    /**
     * A count reply rebuilds the members and keeps earlier selection by userId. Example: with a
     * and b selected and a reply of [a, c], a stays selected, c keeps its own flag, and b is gone.
     * mTeamMemberItems becomes the reply's ids, or empty when the reply is null or empty. Other
     * ids go to the base class.
     */
    override fun onBusinessSuccessed(id: String?, data: Any?) {

        when(id){
            CRMApiUrl.CRM_SCHEDULE_GET_FOLLOW_SCHEDULE_TEAM_COUNT->{
                mTeamMemberItems.clear()
                var findList = mTeamMemberAdapter.data
                val findMap = HashMap<String,TeamMemberItemData>()
                if(findList.isNotEmpty()){
                    findList.forEach {
                        if(it.isSelected){
                            findMap[it.userId] = it
                        }
                    }
                }
                mTeamMemberAdapter.data.clear()
                val list = data as List<TeamMemberItemData>?
                if(!list.isNullOrEmpty()){
                    try {
                        mTeamMemberItems.addAll((list.map { it.userId }))
                        if(findMap.isEmpty()){
                            mTeamMemberAdapter.addData(list)
                        }else{
                            val resultList = ArrayList<TeamMemberItemData>()
                            list.forEach {member ->
                                if(findMap.containsKey(member.userId)){
                                    member.isSelected = findMap[member.userId]!!.isSelected
                                }
                                resultList.add(member)
                            }
                            mTeamMemberAdapter.addData(resultList)
                        }
                    }finally {
                        findMap.clear()
                    }
                }else{
                    mTeamMemberAdapter.notifyDataSetChanged()
                }
            }
            else->{
                super.onBusinessSuccessed(id, data)
            }
        }
    }

    /**
     * Dispatches successful payloads by API id; ids not listed are ignored.
     */
    override fun onDataSuccessed(id: String, data: Any?) {
        when(id){
            // Both group-by-date variants feed the same calendar marker update.
            CRMApiUrl.CRM_SCHEDULE_GETFOLLOWSCHEDULEGROUPBYDATE,
            CRMApiUrl.CRM_SCHEDULE_GETFOLLOWSCHEDULEGROUPBYDATESUB->{
                refreshScheduleSine(data)
            }

            // A successful personal list stops the refresh animation and disables pulling, the
            // reverse of the failure path, before filling the list.
            CRMApiUrl.CRM_SCHEDULE_GETFOLLOWSCHEDULELIST->{
                findViewById<SmartRecyclerView>(R.id.smartRecyclerView)?.finishRefresh()
                findViewById<SmartRecyclerView>(R.id.smartRecyclerView)?.setEnabled(false)
                refreshDatas(data)
            }
            // Each team entry expands through transformationData. When that yields more than one
            // row, all rows get the multiple-day flags with index 0. The last row is marked
            // selected with index lastIndex + 2, and a collapse row is appended. Example: 3 rows
            // give count "3", index 4 on the last row, and index 5 on the collapse row, because
            // size is read before the add. Expansion runs on Dispatchers.Default; adding rows and
            // closing the loading dialog happen on Main.
            CRMApiUrl.CRM_SCHEDULE_GET_FOLLOW_SCHEDULE_TEAM_LIST->{
                mTeamScheduleAdapter.data.clear()
                (data as TeamScheduleItemEntry.TeamScheduleItemData?)?.let {
                    if(it.data != null && it.data!!.isNotEmpty()){
                        showLoadingDialog()
                        try{
                            launch(Dispatchers.Default) {
                                val dataList = it.data!!.flatMap { followTeamItem ->
                                    followTeamItem.transformationData().apply {
                                        this?.let { followTeamItems ->
                                            followTeamItem.count = followTeamItems.size.toString()
                                            if(followTeamItems.size > 1){
                                                followTeamItems.forEach { innerItem->
                                                    innerItem.isShowChildText = true
                                                    innerItem.isChildTextSelect = false
                                                    innerItem.isShowMultipleDay = true
                                                    innerItem.multipleDayIndex = 0
                                                }
                                                val lastIndex = followTeamItems.size - 1
                                                val lastItem = followTeamItems[lastIndex]
                                                lastItem.isShowChildText = true
                                                lastItem.isChildTextSelect = true
                                                lastItem.multipleDayIndex = lastIndex+2
                                                followTeamItems.add(MineScheduleItem(MineScheduleItem.ITEM_COLLAPSE_TYPE).also {innerItem->
                                                    innerItem.validDate = CRMTimeUtils.getMonthDay(CRMTimeUtils.getDateTimeByMillisecond(followTeamItem.startTime?.toLong()))
                                                    innerItem.invalidDate = CRMTimeUtils.getMonthDay(CRMTimeUtils.getDateTimeByMillisecond(
                                                        CRMTimeUtils.addDateTime(
                                                            followTeamItem.endTime?.toLong(),24.0).time))
                                                    innerItem.childSize = followTeamItem.count
                                                    innerItem.isShowMultipleDay = true
                                                    innerItem.multipleDayIndex = followTeamItems.size+2
                                                })
                                            }
                                        }

                                    }
                                }
                                withContext(Dispatchers.Main) {
                                    mTeamScheduleAdapter.addData(dataList)
                                    dismissLoadingDialog()
                                }
                            }
                        }catch (e:Exception){
                            dismissLoadingDialog()
                        }
                    }else{
                        // An empty or null payload shows a single MineScheduleItem(2) entry
                        // instead of rows.
                        mTeamScheduleAdapter.addData(MineScheduleItem(2))
                    }
                }?:run {
                    mTeamScheduleAdapter.addData(MineScheduleItem(2))
                }
            }
            else ->{
            }
        }
    }

    /**
     * Clears old markers first, so days without schedules lose their marks. Each date maps to a
     * marker Calendar whose day is isDay, and only entries with isDay equal to 7 get the label
     * text. Mapping runs off the main thread, and update4Markers runs on Main.
     */
    private fun refreshScheduleSine(data: Any?){
        findViewById<CalendarView>(R.id.calendarView).clearSchemeDate()
        (data as FollowScheduleGroupData?)?.let {
            if(!it.scheduleDates.isNullOrEmpty()){
                launch(Dispatchers.Default) {
                    val markList = it.scheduleDates!!.map {
                        getSchemeCalendar(it.getYear(), it.getMonth(), it.isDay, 0xFF40db25.toInt(),
                            if(it.isDay == 7) "周" else ""
                        )
                    }as MutableList<Calendar>
                    withContext(Dispatchers.Main) {
                        findViewById<CalendarView>(R.id.calendarView).update4Markers(markList)
                    }
                }
            }
        }
        return
    }

    /**
     * Clears the list and fills it with the reply. The count label shows the item total, for
     * example 3 for three items. An empty or null reply shows the placeholder instead.
     */
    private fun refreshDatas(data: Any?){
        mMineScheduleAdapter.data.clear()
        (data as List<MineScheduleItem>?)?.let {
            if(it.isNotEmpty()){
                findViewById<TextView>(R.id.tv_todo_count)?.text = "当日待办事项("+it.size+")"
                mMineScheduleAdapter.addData(it)
            }else{
                showScheduleEmptyView()
            }
        }?:run {
            showScheduleEmptyView()
        }
        return
    }

    /**
     * Drops every calendar marker and then shows the personal placeholder.
     */
    private fun clearSchemeAndScheduleEmptyView(){
        findViewById<CalendarView>(R.id.calendarView).clearSchemeDate()
        showScheduleEmptyView()
    }

    /**
     * Sets the count label to zero and leaves exactly one MineScheduleItem(1) entry in the
     * personal list. It needs mMineScheduleAdapter, which initView creates.
     */
    private fun showScheduleEmptyView(){
        findViewById<TextView>(R.id.tv_todo_count)?.text = "当日待办事项(0)"
        mMineScheduleAdapter.data.clear()
        mMineScheduleAdapter.addData(MineScheduleItem(1))
    }

    /**
     * Builds a date-only Calendar carrying the marker colour and text that update4Markers reads.
     */
    fun getSchemeCalendar(year: Int, month: Int, day: Int, color: Int, text: String): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = color//如果单独标记颜色，则会使用这个颜色
        calendar.scheme = text
        return calendar
    }

    /**
     * Closes the page view of whichever mode is active with that mode's conversation id. No team
     * event is sent if no team id has been created yet.
     */
    override fun onPause() {
        if(mIsTeamScheduleSelected) {
            mTeamScheduleConversationId?.let { CRMH5Help.getInstance().pageViewBuriedPoint(it, "crm_schedule_team_view_pageView", "浏览团队日程页")
            }
        }else {
            CRMH5Help.getInstance().pageViewBuriedPoint(mScheduleConversationId, "crm_schedule_mine_view_pageView", "浏览我的日程页")
        }
        super.onPause()
    }
}
