/*
 * Shows a bottom popup that filters a report search by a time range, a business line and a to-do
 * state. It is seeded from an incoming SearchReportFilterEvents and posts a new one on confirm.
 * initPopupContent fills three ObservableArrayLists, each a header row followed by options, and
 * binds each list to a four-column grid through LastAdapter before wiring the confirm and reset
 * buttons. Option clicks and date-picker results update startTime, endTime, timeContent, type,
 * state and the parsed startDate and endDate. The confirm handler packs these fields, together
 * with position, into the event it posts on the "search_report_filter" key.
 */
package com.telneria.common.public_business.screen

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView

import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telneria.common.BR
import com.telneria.common.R
import com.telneria.common.databinding.TodoScreenItemContentBinding
import com.telneria.common.databinding.TodoScreenItemTimesBinding
import com.telneria.common.event.SearchReportFilterEvents
import com.telneria.common.model.ScreenItemModel
import com.telneria.common.model.ScreenTimeItemModel
import com.telneria.common.model.ScreenTitle
import com.telneria.common.utils.DialogUtil
import com.telneria.common.utils.TimeUtils
import com.telneria.common.utils.ToastUtils
import com.telneria.xpopup.core.BottomPopupView
import com.telneria.xpopupext.popup.TimePickerPopup
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.jeremyliao.liveeventbus.LiveEventBus

import java.util.Calendar
import java.util.Date

import unnamed.clickDelay

class SearchReportFilterDialog(
    context: Context,
    private val position: Int,
    private val searchReportFilterEvent: SearchReportFilterEvents,
) : BottomPopupView(context) {

    /**
     * These labels appear in the grids, and the same strings are compared with and written back to
     * the event's timeContent, businessLine and state, so they also serve as the filter values.
     */
    companion object {
        // 全部 自定义时间 最近一周 最近三天 最近一月
        const val ALL = "全部"
        const val CUSTOM_TIME = "自定义时间"
        const val ONE_WEEK = "最近一周"
        const val THREE_DAY = "最近三天"
        const val ONE_MONTH = "最近一月"
        /**
         * Placeholder labels shown on the custom-range row before a date is picked; the confirm
         * handler maps them back to empty strings.
         */
        const val START = "开始时间"
        const val END = "结束时间"
        const val REPORT = "汇报"
        const val APPROVE = "审批"

        const val I_INITIATED = "我发起的"
        const val I_PARTICIPATED = "我参与的"
        const val MY_TO_DO = "我的待办"
    }

    /**
     * Parsed form of endTime, used by the order check and as the start picker's default; null when
     * no end bound is set.
     */
    var endDate: Date? = null
    var isCustomTime = false
    /**
     * Set only by setTime; nothing in this class reads it.
     */
    var isSelectTime = false
    /**
     * Only the reset handler writes this field, and it clears it.
     */
    var key: String? = null

    /**
     * Parsed form of startTime, used by the order check and as the end picker's default; null when
     * no start bound is set.
     */
    var startDate: Date? = null
    /**
     * Time grid rows: header at 0, ALL at 1, the three preset ranges at 2 to 4, and the
     * custom-range row at 5, which is also the last row.
     */
    val mTimeListData: ObservableArrayList<ScreenTitle> = ObservableArrayList()
    private val mTypeListData: ObservableArrayList<ScreenTitle> = ObservableArrayList()
    private val mStateListData: ObservableArrayList<ScreenTitle> = ObservableArrayList()

    /**
     * A null time in the event becomes an empty string, and empty means no bound in this class.
     */
    var startTime = searchReportFilterEvent.startTime ?: ""
    var endTime = searchReportFilterEvent.endTime ?: ""

    // 时间内容
    var timeContent: String = searchReportFilterEvent.timeContent

    //审批 汇报 全部
    var type: String = searchReportFilterEvent.businessLine

    //  待办状态
    var state: String = searchReportFilterEvent.state


    private val stitle: String = "请选择开始时间"
    private val endTitle: String = "请选择结束时间"


    /**
     * Builds all three lists from the incoming event and marks as selected each option whose label
     * equals the event's stored value. Each list starts with an unselectable header, so the ALL
     * option always sits at index 1.
     */
    fun addData() {
        mTimeListData.add(ScreenTitle("发起时间", false))
        mTimeListData.add(ScreenItemModel(ALL, searchReportFilterEvent.timeContent == ALL))
        mTimeListData.add(ScreenItemModel(
            THREE_DAY, searchReportFilterEvent.timeContent == THREE_DAY
        ))
        mTimeListData.add(ScreenItemModel(
            ONE_WEEK, searchReportFilterEvent.timeContent == ONE_WEEK
        ))
        mTimeListData.add(ScreenItemModel(
            ONE_MONTH, searchReportFilterEvent.timeContent == ONE_MONTH
        ))
        // The custom row shows the event's stored dates, or the START and END placeholders when
        // they are empty, and it is selected when the event was a custom range.
        mTimeListData.add(
            ScreenTimeItemModel(
                if (TextUtils.isEmpty(searchReportFilterEvent.startTime)) START else searchReportFilterEvent.startTime!!,
                if (TextUtils.isEmpty(searchReportFilterEvent.endTime)) END else searchReportFilterEvent.endTime!!,
                CUSTOM_TIME,
                searchReportFilterEvent.isCustomTime
            )
        )
        // Parses the stored times so that checkTime and the picker defaults work before the user
        // picks anything new.
        searchReportFilterEvent.startTime?.let {
            if (it.isNotEmpty()) {
                startDate = TimeUtils.getDateFormatDate(it)
            }
        }
        searchReportFilterEvent.endTime?.let {
            if (it.isNotEmpty()) {
                endDate = TimeUtils.getDateFormatDate(it)
            }
        }

        mTypeListData.add(ScreenTitle("类型", false))
        mTypeListData.add(ScreenItemModel(ALL, searchReportFilterEvent.businessLine == ALL))
        mTypeListData.add(ScreenItemModel(APPROVE, searchReportFilterEvent.businessLine == APPROVE))
        mTypeListData.add(ScreenItemModel(REPORT, searchReportFilterEvent.businessLine == REPORT))
        mStateListData.add(ScreenTitle("状态", false))
        mStateListData.add(ScreenItemModel(ALL, searchReportFilterEvent.state == ALL))
        mStateListData.add(ScreenItemModel(
            MY_TO_DO, searchReportFilterEvent.state == MY_TO_DO
        ))
        mStateListData.add(ScreenItemModel(
            I_INITIATED, searchReportFilterEvent.state == I_INITIATED
        ))
        mStateListData.add(ScreenItemModel(
            I_PARTICIPATED, searchReportFilterEvent.state == I_PARTICIPATED
        ))

    }

    /**
     * The layout must contain rv_time, rv_work_type, rv_state, btn_confirm and iv_refresh, which
     * are looked up by ID below.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.search_report_filter_dialog
    }

    override fun initPopupContent() {
        super.initPopupContent()
        // addData runs first so the lists are already filled when each LastAdapter is attached to
        // its RecyclerView.
        addData()
        initTimeAdapter()
        initTypeAdapter()
        initStateAdapter()
        initClick()
    }

    /**
     * Applies a preset range: endTime becomes today and startTime is computed back from today
     * through TimeUtils, while ALL, like any other title, clears both. For example, THREE_DAY
     * gives startTime = lastDayTime(3) and endTime = getTodayData().
     */
    private fun setTime(item: ScreenItemModel) {
        endTime = TimeUtils.getTodayData()
        isSelectTime = true
        timeContent = item.title
        when (item.title) {
            ONE_WEEK -> startTime = TimeUtils.lastWeekTime()
            THREE_DAY -> startTime = TimeUtils.lastDayTime(3)
            ONE_MONTH -> startTime = TimeUtils.lastMonthTime()
            else -> {
                startTime = ""
                endTime = ""
            }
        }
        // Keeps the parsed dates in step with the strings so that later picker checks compare
        // against the preset's bounds.
        startDate = if (startTime.isNotEmpty()) TimeUtils.getDateFormatDate(startTime) else null
        endDate = if (endTime.isNotEmpty()) TimeUtils.getDateFormatDate(endTime) else null

        // Replaces the custom row with an unselected copy showing the preset's dates; this depends
        // on index 5 being the custom row, as addData builds it.
        mTimeListData.set(
            5,
            ScreenTimeItemModel(startTime, endTime, CUSTOM_TIME, false)
        )
    }

    private fun initClick() {
        findViewById<Button>(R.id.btn_confirm).setOnClickListener {
            // Only the selected time row decides isCustomTime. For the custom row, its displayed
            // start and end become the posted times, with placeholders mapped to empty. For a
            // preset, startTime and endTime keep what setTime stored.
            mTimeListData.forEachIndexed { _, screenTitle ->
                if (screenTitle.isSelect) {
                    if (screenTitle is ScreenTimeItemModel) {
                        startTime = if (screenTitle.start == START) "" else screenTitle.start
                        endTime = if (screenTitle.end == END) "" else screenTitle.end
                        isCustomTime = true
                    } else if (screenTitle is ScreenItemModel) {
                        isCustomTime = false
                    }
                }
            }
            // Subscribers read position from the event to tell which caller opened this dialog.
            LiveEventBus.get<Any>("search_report_filter")
                .post(
                    SearchReportFilterEvents(position, startTime, endTime).apply {
                        this.timeContent = this@SearchReportFilterDialog.timeContent
                        this.isCustomTime = this@SearchReportFilterDialog.isCustomTime
                        this.businessLine = this@SearchReportFilterDialog.type
                        this.state = this@SearchReportFilterDialog.state
                    }
                )
            dismiss()
        }
        // Resets each list to its index-1 option, which is ALL in each list because index 0 is the
        // header. The custom row is also cleared back to its placeholders.
        findViewById<ImageView>(R.id.iv_refresh).clickDelay {
            mTimeListData.forEachIndexed { index, screenTitle ->
                screenTitle.isSelect = index == 1
                if (screenTitle is ScreenTimeItemModel) {
                    startTime = ""
                    endTime = ""
                    key = ""
                    screenTitle.start = START
                    screenTitle.end = END
                }
            }
            mTypeListData.forEachIndexed { index, screenTitle ->
                screenTitle.isSelect = index == 1
            }
            mStateListData.forEachIndexed { index, screenTitle ->
                screenTitle.isSelect = index == 1
            }
            // Each grid is rebound because the selection flags were changed in place without list
            // notifications.
            findViewById<RecyclerView>(R.id.rv_time).adapter?.notifyDataSetChanged()
            findViewById<RecyclerView>(R.id.rv_work_type).adapter?.notifyDataSetChanged()
            findViewById<RecyclerView>(R.id.rv_state).adapter?.notifyDataSetChanged()

            // The string fields are reset as well, so a confirm right after a reset posts ALL with
            // no time bounds.
            type = ALL
            state = ALL

            timeContent = ALL
            startDate = null
            endDate = null
        }
    }

    private fun initTimeAdapter() {
        val typeTitle = Type<ViewDataBinding>(R.layout.todo_screen_item_title)
        // A click on any option clears every selection in the time list and then marks the clicked
        // row. setTime is called only for rows that are not the custom-range model.
        val typeContent = Type<TodoScreenItemContentBinding>(R.layout.todo_screen_item_content)
            .onClick { holder ->
                mTimeListData.forEachIndexed { _, screenTitle ->
                    screenTitle.isSelect = false
                }
                holder.binding.item!!.isSelect = true
                if (holder.binding.item!! !is ScreenTimeItemModel) {
                    setTime(holder.binding.item!!)
                }
                findViewById<RecyclerView>(R.id.rv_time).adapter!!.notifyDataSetChanged()
            }

        // The custom-range row gets its own layout, where tapping the start or end label opens the
        // date picker for that bound.
        val typeContentTime = Type<TodoScreenItemTimesBinding>(R.layout.todo_screen_item_times)
            .onBind { holder ->
                holder.binding.tvStartTime.setOnClickListener {
                    // 选择开始时间
                    showTimePicker(true)
                }
                holder.binding.tvEndTime.setOnClickListener {
                    // 选择结束时间
                    showTimePicker(false)
                }
            }
        val tAdapter = LastAdapter(mTimeListData, BR.item)
            .map<ScreenTitle>(typeTitle)
            .map<ScreenItemModel>(typeContent)
            .map<ScreenTimeItemModel>(typeContentTime)
        findViewById<RecyclerView>(R.id.rv_time).run {
            val gridLayoutManager = GridLayoutManager(context, 4, LinearLayoutManager.VERTICAL, false)
            gridLayoutManager.spanSizeLookup = getSpanSizeLookup(0)
            layoutManager = gridLayoutManager
            // Adds the decoration only when none is present, so the offsets do not stack if this
            // setup runs again on the same view.
            if (itemDecorationCount == 0) {
                addItemDecoration(getItemDecoration())
            }
            tAdapter.into(this)
        }
    }

    /**
     * Mode 0 is the time grid, where the last row, the custom range, spans all four columns. In
     * every mode the header at position 0 spans the full width and each option takes one column,
     * so the four time presets fill exactly one row.
     */
    private fun getSpanSizeLookup(mode: Int): SpanSizeLookup {
        return object : SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                if (mode == 0 && position == mTimeListData.size - 1) {
                    return 4
                }
                if (position == 0) return 4
                return 1
            }
        }
    }

    private fun getItemDecoration(): RecyclerView.ItemDecoration {
        return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State,
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Gives each cell a left and top gap of the dp_10 dimension.
                outRect.left = resources.getDimension(R.dimen.dp_10).toInt()
                outRect.top = resources.getDimension(R.dimen.dp_10).toInt()
            }
        }
    }

    private fun initTypeAdapter() {
        val typeTitle = Type<ViewDataBinding>(R.layout.todo_screen_item_title)
        // onBind copies isSelect onto tvType's selected state, and the notifyDataSetChanged after
        // a click reruns it so the highlight follows the new choice.
        val typeContent = Type<TodoScreenItemContentBinding>(R.layout.todo_screen_item_content)
            .onBind { holder ->
                holder.binding.tvType.isSelected = holder.binding.item!!.isSelect
            }
            .onClick { holder ->
                type = holder.binding.item?.title ?: ""
                mTypeListData.forEachIndexed { _, screenTitle ->
                    screenTitle.isSelect = false
                }
                type = holder.binding.item?.title ?: ""
                holder.binding.item?.isSelect = true
                findViewById<RecyclerView>(R.id.rv_work_type).adapter?.notifyDataSetChanged()
            }
        val tAdapter = LastAdapter(mTypeListData, BR.item)
            .map<ScreenTitle>(typeTitle)
            .map<ScreenItemModel>(typeContent)
        findViewById<RecyclerView>(R.id.rv_work_type).run {
            val gridLayoutManager = GridLayoutManager(context, 4, LinearLayoutManager.VERTICAL, false)
            // Mode 1 leaves the last option at one column, so only the header spans the full
            // width.
            gridLayoutManager.spanSizeLookup = getSpanSizeLookup(1)
            layoutManager = gridLayoutManager
            findViewById<RecyclerView>(R.id.rv_work_type).addItemDecoration(getItemDecoration())
            tAdapter.into(this)
        }
    }

    private fun initStateAdapter() {
        val typeTitle = Type<ViewDataBinding>(R.layout.todo_screen_item_title)
        // Selection is single choice: all flags are cleared first, then the clicked option is
        // marked and its label becomes state.
        val typeContent = Type<TodoScreenItemContentBinding>(R.layout.todo_screen_item_content)
            .onBind { holder ->
                holder.binding.tvType.isSelected = holder.binding.item!!.isSelect
            }
            .onClick { holder ->
                mStateListData.forEachIndexed { _, screenTitle ->
                    screenTitle.isSelect = false
                }
                holder.binding.item?.isSelect = true
                state = holder.binding.item?.title ?: ""
                this.findViewById<RecyclerView>(R.id.rv_state).adapter?.notifyDataSetChanged()
            }
        val tAdapter = LastAdapter(mStateListData, BR.item)
            .map<ScreenTitle>(typeTitle)
            .map<ScreenItemModel>(typeContent)
        findViewById<RecyclerView>(R.id.rv_state).run {
            val gridLayoutManager = GridLayoutManager(context, 4, LinearLayoutManager.VERTICAL, false)
            gridLayoutManager.spanSizeLookup = getSpanSizeLookup(1)
            layoutManager = gridLayoutManager
            findViewById<RecyclerView>(R.id.rv_state).addItemDecoration(
                getItemDecoration()
            )
            tAdapter.into(this)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showTimePicker(isStartTime: Boolean) {
        DialogUtil().Builder()
            .onTimeConfirm { date, _ ->
                val model = mTimeListData.last() as ScreenTimeItemModel
                // A new start is accepted only if checkTime passes against an existing end date;
                // with no end date set, any start is accepted.
                if (isStartTime) {
                    // 选择的是开始时间、如果是存在结束时间，开始时间比需要比结束时间小
                    if (endDate != null) {
                        if (checkTime(date, endDate ?: Calendar.getInstance().time)) {
                            startDate = date
                            startTime = TimeUtils.formatDate(date)
                            model.start = startTime
                        } else {
                            ToastUtils.shortImageToast("开始时间不能大于结束时间")
                        }
                    } else {
                        startDate = date
                        startTime = TimeUtils.formatDate(date)
                        model.start = startTime
                    }
                } else {
                    // 如果是存在开始时间，并且 但开始时间比结束时间大
                    if (startDate != null) {
                        if (checkTime(startDate ?: Calendar.getInstance().time, date)) {
                            endDate = date
                            endTime = TimeUtils.formatDate(date)
                            model.end = endTime
                        } else {
                            ToastUtils.shortImageToast("开始时间不能大于结束时间")
                        }
                    } else {
                        endDate = date
                        endTime = TimeUtils.formatDate(date)
                        model.end = endTime
                    }
                }
                // This runs even when a pick was rejected, so any confirm from the picker switches
                // the time grid to the custom row.
                setCustomTimeSelected()
                timeContent = CUSTOM_TIME
                findViewById<RecyclerView>(R.id.rv_time).adapter?.notifyDataSetChanged()
            }
            .onTimeChanged { }
            .showSelectDataTime { timePicker ->
                timePicker.run {
                    setMode(TimePickerPopup.Mode.YMD)
                    setTitle(if (isStartTime) stitle else endTitle)
                    backVisibility = this@SearchReportFilterDialog.visibility
                    // These locals shadow the startDate and endDate fields, which is why the field
                    // reads below use the qualified this@SearchReportFilterDialog form.
                    val startDate = Calendar.getInstance()
                    // Calendar months are zero-based, so the allowed range runs from 1 January
                    // 1900 to 31 December 2099.
                    startDate.set(1900, 0, 1)
                    val endDate = Calendar.getInstance()
                    endDate.set(2099, 11, 31)
                    // The default is today, or the day before the chosen end date for the start
                    // picker, or the day after the chosen start date for the end picker.
                    val selectDate = Calendar.getInstance()
                    if (isStartTime) {
                        this@SearchReportFilterDialog.endDate?.let {
                            selectDate.time = it
                            selectDate.add(Calendar.DATE, -1)
                        }
                    } else {
                        this@SearchReportFilterDialog.startDate?.let {
                            selectDate.time = it
                            selectDate.add(Calendar.DATE, 1)
                        }
                    }

                    setDefaultDate(selectDate).setDateRang(startDate, endDate)
                }
            }
    }

    /**
     * 比较开始时间小于结束时间,允许日期为当天
     * @param startDate 开始时间
     * @param endDate 结束时间
     */
    private fun checkTime(startDate: Date, endDate: Date): Boolean {
        // Two dates with the same formatted string count as valid even if their times of day
        // differ. Otherwise the end must be strictly later; for example, start millis 2000 and end
        // millis 1000 give false.
        return if (TimeUtils.formatDate(startDate) == TimeUtils.formatDate(endDate)) {
            true
        } else {
            val startTime = Calendar.getInstance()
            startTime.time = startDate
            val startMillis = startTime.getTimeInMillis()
            val endTime = Calendar.getInstance()
            endTime.time = endDate
            val endMillis = endTime.getTimeInMillis()
            endMillis > startMillis
        }
    }

    /**
     * 时间自定义筛选
     */
    private fun setCustomTimeSelected() {
        // Clears every preset option and marks the custom-range row, so the custom row ends up
        // selected.
        mTimeListData.forEachIndexed { _, screenTitle ->
            if (screenTitle is ScreenItemModel) {
                screenTitle.isSelect = false
            }
            if (screenTitle is ScreenTimeItemModel) {
                screenTitle.isSelect = true
            }
        }
    }
}
