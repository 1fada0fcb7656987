/*
 * Shows a bottom popup where the user picks a time range and a status filter, then posts the
 * choice as an ApproveScreenEvent on the LiveEventBus channel "A_SC" and closes. The incoming
 * event seeds both option lists, the range strings and their parsed dates. The lists are then
 * bound to two grids through LastAdapter. Tapping an option only changes the models' isSelect
 * flags and the shared startTime/endTime/startDate/endDate state. The confirm button reads those
 * flags and that state to build the outgoing event, so the lists must be filled before the
 * adapters wrap them.
 */
package com.telneria.common.public_business.screen

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.Button
import android.widget.ImageView

import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telneria.common.BR
import com.telneria.common.R
import com.telneria.common.databinding.TodoScreenItemContentBinding
import com.telneria.common.databinding.TodoScreenItemTimesBinding
import com.telneria.common.event.ApproveScreenEvent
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

class ScreenDialog(
    context: Context,
    private val types: Int,
    private val approveScreenEvent: ApproveScreenEvent
) :
    BottomPopupView(context) {

    companion object {
        const val ALL = "全部"
        const val THREE_DAY = "最近三天"
        const val ONE_WEEK = "最近一周"
        const val ONE_MONTH = "最近一月"
        const val CUSTOM_TIME = "自定义时间"
        const val START = "开始时间"
        const val END = "结束时间"
    }

    /**
     * Parsed Date copies of startTime and endTime. The picker uses them to check the order of the
     * two dates and to choose default dates; null means that end of the range is open.
     */
    var startDate: Date? = null
    var endDate: Date? = null

    /**
     * Positions are fixed: 0 is the header, 1 to 4 are the preset ranges and 5 is the custom-range
     * item. setTime overwrites index 5, and showTimePicker casts last() to the custom item, so
     * both rely on this order.
     */
    val mTimeListData: ObservableArrayList<ScreenTitle> = ObservableArrayList<ScreenTitle>()
    /**
     * Header plus status options, each carrying a type code that becomes key on confirm; which
     * options exist depends on types.
     */
    val mTypeListData: ObservableArrayList<ScreenTitle> = ObservableArrayList<ScreenTitle>()
    var key: String? = null
    /**
     * The three strings start from the incoming event, with null read as empty. setTime, the
     * picker and refresh change them later.
     */
    var startTime = approveScreenEvent.startTime ?: ""
    var endTime = approveScreenEvent.endTime ?: ""
    var timeContent = approveScreenEvent.timeContent ?: ""
    var isSelectTime: Boolean = false
    var isCustomTime: Boolean = false
    /**
     * Titles passed to the date picker for the start and end selection respectively.
     */
    val stitle = "请选择开始时间"
    val endTitle = "请选择结束时间"

    override fun getImplLayoutId(): Int {
        return R.layout.todo_activty_screen_dialog
    }

    /**
     * addData must run before the adapter setup because LastAdapter wraps these lists; the refresh
     * handler also assumes both adapters are already attached.
     */
    override fun initPopupContent() {
        super.initPopupContent()
        addData()
        initTimeAdapter()
        initTypeAdapter()
        initClick()
        findViewById<ImageView>(R.id.iv_refresh).clickDelay {
            // Index 1 holds ALL in both lists, so refresh returns each list to its ALL choice. The
            // custom item gets the START/END placeholders back, which confirm later turns into
            // empty strings.
            mTimeListData.forEachIndexed { index, title ->
                title.isSelect = index == 1
                if (title is ScreenTimeItemModel) {
                    startTime = ""
                    endTime = ""
                    key = ""
                    title.start = START
                    title.end = END
                }
            }
            mTypeListData.forEachIndexed { index, title ->
                title.isSelect = index == 1
            }
            findViewById<RecyclerView>(R.id.rv_time).adapter!!.notifyDataSetChanged()
            findViewById<RecyclerView>(R.id.rv_type).adapter!!.notifyDataSetChanged()
            // Clearing the dates lets the next picker call skip the ordering check and open on
            // today's date.
            startDate = null
            endDate = null
            timeContent = ALL
        }
    }

    /**
     * A preset is preselected when its label equals the event's timeContent. The custom item shows
     * the event's start/end or the placeholders when they are null.
     */
    fun addData() {
        mTimeListData.add(ScreenTitle("发起时间", false))
        mTimeListData.add(ScreenItemModel(ALL, approveScreenEvent.timeContent == ALL))
        mTimeListData.add(ScreenItemModel(THREE_DAY, approveScreenEvent.timeContent == THREE_DAY))
        mTimeListData.add(ScreenItemModel(ONE_WEEK, approveScreenEvent.timeContent == ONE_WEEK))
        mTimeListData.add(ScreenItemModel(ONE_MONTH, approveScreenEvent.timeContent == ONE_MONTH))
        mTimeListData.add(
            ScreenTimeItemModel(
                approveScreenEvent.startTime ?: START,
                approveScreenEvent.endTime ?: END,
                CUSTOM_TIME,
                approveScreenEvent.isCustomTime
            )
        )
        // Only non-empty strings are parsed, so an empty or null time leaves the matching date
        // null.
        if (approveScreenEvent.startTime?.isNotEmpty() == true) {
            startDate = TimeUtils.getDateFormatDate(approveScreenEvent.startTime!!)
        }
        if (approveScreenEvent.endTime?.isNotEmpty() == true) {
            endDate = TimeUtils.getDateFormatDate(approveScreenEvent.endTime!!)
        }

        // types picks the status set. With 0 the type list stays empty and confirm keeps key
        // unchanged. With 1 the codes are 0, 1, 2, 3 and 5; any other value gives codes 0 to 4. An
        // option starts selected when its code equals the event's flowType string.
        when (types) {
            0 -> {

            }

            1 -> {
                mTypeListData.add(ScreenTitle("审批状态", false))
                mTypeListData.add(
                    ScreenItemModel(
                        ALL,
                        approveScreenEvent.flowType == "0"
                    ).apply { type = "0" })
                mTypeListData.add(
                    ScreenItemModel(
                        "已撤销",
                        approveScreenEvent.flowType == "1"
                    ).apply { type = "1" })
                mTypeListData.add(
                    ScreenItemModel(
                        "已拒绝",
                        approveScreenEvent.flowType == "2"
                    ).apply { type = "2" })
                mTypeListData.add(
                    ScreenItemModel(
                        "已转交",
                        approveScreenEvent.flowType == "3"
                    ).apply { type = "3" })
                mTypeListData.add(
                    ScreenItemModel(
                        "已同意",
                        approveScreenEvent.flowType == "5"
                    ).apply {
                        type = "5"
                    })
            }

            else -> {
                mTypeListData.add(ScreenTitle("流程状态", false))
                mTypeListData.add(
                    ScreenItemModel(
                        ALL,
                        approveScreenEvent.flowType == "0"
                    ).apply { type = "0" })
                mTypeListData.add(
                    ScreenItemModel(
                        "已撤销",
                        approveScreenEvent.flowType == "1"
                    ).apply { type = "1" })
                mTypeListData.add(
                    ScreenItemModel(
                        "已拒绝",
                        approveScreenEvent.flowType == "2"
                    ).apply { type = "2" })
                mTypeListData.add(
                    ScreenItemModel(
                        "已完成",
                        approveScreenEvent.flowType == "3"
                    ).apply { type = "3" })
                mTypeListData.add(
                    ScreenItemModel(
                        "审批中",
                        approveScreenEvent.flowType == "4"
                    ).apply { type = "4" })
            }
        }


    }

    /**
     * Computes a preset range ending today. For example, THREE_DAY sets startTime from
     * TimeUtils.lastDayTime(3) and endTime to today, and both are parsed into dates that the
     * picker will check against. Any label without a case, such as ALL, clears both ends and both
     * dates.
     */
    private fun setTime(item: ScreenItemModel) {
        endTime = TimeUtils.getTodayData()
        isSelectTime = true
        timeContent = item.title
        when (item.title) {
            ONE_WEEK -> {
                startTime = TimeUtils.lastWeekTime()
            }
            THREE_DAY -> {
                startTime = TimeUtils.lastDayTime(3)
            }
            ONE_MONTH -> {
                startTime = TimeUtils.lastMonthTime()
            }
            else -> {
                startTime = ""
                endTime = ""
            }
        }
        startDate = if (startTime.isNotEmpty()) TimeUtils.getDateFormatDate(startTime) else null
        endDate = if (endTime.isNotEmpty()) TimeUtils.getDateFormatDate(endTime) else null
        // A fresh, unselected custom item replaces index 5 so the custom row shows the preset's
        // range. The list has to keep exactly six entries for this index to hit it.
        mTimeListData[5] = ScreenTimeItemModel(
            startTime,
            endTime,
            CUSTOM_TIME,
            false
        )

    }

    private fun initClick() {
        // Only the selected time item counts. For the custom item, placeholders become empty
        // strings; a preset keeps whatever setTime already stored. If no type option is selected,
        // key keeps its earlier value: null at first, or empty after refresh.
        findViewById<Button>(R.id.btn_confirm).setOnClickListener {
            mTimeListData.forEach {
                if (it.isSelect) {
                    when (it) {
                        is ScreenTimeItemModel -> {
                            startTime = if (it.start == START) "" else it.start
                            endTime = if (it.end == END) "" else it.end
                            isCustomTime = true
                        }
                        is ScreenItemModel -> {
                            isCustomTime = false
                        }
                    }
                }
            }
            mTypeListData.forEach {
                if (it is ScreenItemModel) {
                    if (it.isSelect) {
                        key = it.type
                    }
                }
            }
            if(key == ALL)
                key = ""

            // Posts a new event that also carries timeContent and isCustomTime, so reopening the
            // dialog with it restores the same selection through addData.
            LiveEventBus
                .get<Any>("A_SC")
                .post(
                    ApproveScreenEvent(
                        types,
                        key,
                        startTime,
                        endTime
                    ).apply {
                        this.timeContent = this@ScreenDialog.timeContent
                        this.isCustomTime = this@ScreenDialog.isCustomTime
                    }
                )

            dismiss()
        }
    }

    /**
     * The list uses three view types chosen by model class. A tap on a content item clears every
     * flag and selects that one, giving single choice. Only non-custom items go through setTime;
     * custom dates come from the picker instead.
     */
    private fun initTimeAdapter() {
        val title = Type<ViewDataBinding>(R.layout.todo_screen_item_title)
        val item = Type<TodoScreenItemContentBinding>(R.layout.todo_screen_item_content)
            .onClick {
                mTimeListData.forEach {
                    it.isSelect = false
                }
                it.binding.item!!.isSelect = true
                if (it.binding.item!! !is ScreenTimeItemModel) {
                    setTime(it.binding.item!!)
                }
                findViewById<RecyclerView>(R.id.rv_time).adapter!!.notifyDataSetChanged()
            }
        // The start and end labels of the custom row each open the picker for their own end of the
        // range.
        val times = Type<TodoScreenItemTimesBinding>(R.layout.todo_screen_item_times)
            .onBind {
                it.binding.tvStartTime.setOnClickListener {
                    showTimePicker(true)
                }
                it.binding.tvEndTime.setOnClickListener {
                    showTimePicker(false)
                }
            }
        val build = LastAdapter(mTimeListData, BR.item)
            .map<ScreenTitle>(title)
            .map<ScreenItemModel>(item)
            .map<ScreenTimeItemModel>(times)

        val rv = findViewById<RecyclerView>(R.id.rv_time)
        // Uses a four-column grid; the span lookup makes the header and the custom row full width.
        GridLayoutManager(rv.context, 4, RecyclerView.VERTICAL, false).apply {
            spanSizeLookup = getSpanSizeLookup(0)
        }.also {
            rv.layoutManager = it
        }
        // The decoration is added only when none exists, so a second setup does not stack the
        // offsets.
        if (rv.itemDecorationCount == 0) {
            rv.addItemDecoration(getItemDecoration())
        }
        build.into(rv)
    }

    /**
     * Position 0 always takes all 4 spans. When type is 0 the last position does too, and every
     * other item takes 1. For the six-item time list, positions 0 and 5 are full rows, while 1 to
     * 4 share one row.
     */
    private fun getSpanSizeLookup(type: Int): GridLayoutManager.SpanSizeLookup {
        return object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (type == 0 && position == mTimeListData.size - 1) 4
                else if (position == 0) 4
                else 1
            }

        }
    }

    /**
     * Adds a dp_10 gap to the left and top of every item, headers included.
     */
    private fun getItemDecoration(): RecyclerView.ItemDecoration {
        return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.left = resources.getDimension(R.dimen.dp_10).toInt()
                outRect.top = resources.getDimension(R.dimen.dp_10).toInt()
            }
        }
    }


    /**
     * Uses single choice like the time list. onBind copies the model's flag onto tvType.isSelected
     * on every bind, so the notifyDataSetChanged after a tap restyles all rows.
     */
    private fun initTypeAdapter() {
        val title = Type<ViewDataBinding>(R.layout.todo_screen_item_title)
        val item = Type<TodoScreenItemContentBinding>(R.layout.todo_screen_item_content)
            .onBind {
                it.binding.run {
                    tvType.isSelected = it.binding.item!!.isSelect
                }
            }.onClick {
                mTypeListData.forEach {
                    it.isSelect = false
                }
                it.binding.item!!.isSelect = true
                findViewById<RecyclerView>(R.id.rv_type).adapter!!.notifyDataSetChanged()
            }



        val build = LastAdapter(mTypeListData, BR.item)
            .map<ScreenTitle>(title)
            .map<ScreenItemModel>(item)

        val rv = findViewById<RecyclerView>(R.id.rv_type)
        GridLayoutManager(rv.context, 4, RecyclerView.VERTICAL, false).apply {
            spanSizeLookup = getSpanSizeLookup(1)
        }.also {
            rv.layoutManager = it

        }
        rv.addItemDecoration(getItemDecoration())
        build.into(rv)
    }

    /**
     * On confirm, the date is checked against the opposite end only when that end has a date. A
     * rejected date shows a toast and leaves the old value. After either outcome, the custom row
     * becomes the selected time option and timeContent becomes CUSTOM_TIME.
     */
    fun showTimePicker(isStartTime: Boolean) {
        DialogUtil().Builder()
            .onTimeConfirm {date, view ->
                val last = mTimeListData.last() as ScreenTimeItemModel
                when (isStartTime) {
                    true -> {
                        if (endDate != null) {
                            // For example, with an end date on the 10th, picking the 12th as start
                            // fails checkTime, so the toast shows and startTime is unchanged.
                            if (checkTime(date, endDate ?: Calendar.getInstance().time)) {
                                startDate = date
                                startTime = TimeUtils.formatDate(date)
                                last.start = startTime
                            }else{
                                ToastUtils.shortImageToast("开始时间不能大于结束时间")
                            }
                        } else {
                            startDate = date
                            startTime = TimeUtils.formatDate(date)
                            last.start = startTime
                        }
                    }
                    false -> {
                        if (startDate != null) {
                            if (checkTime(startDate ?: Calendar.getInstance().time, date)) {
                                endDate = date
                                endTime = TimeUtils.formatDate(date)
                                last.end = endTime
                            }else{
                                ToastUtils.shortImageToast("开始时间不能大于结束时间")
                            }
                        } else {
                            endDate = date
                            endTime = TimeUtils.formatDate(date)
                            last.end = endTime

                        }
                    }
                }
                setCustomTimeSelected()
                timeContent = CUSTOM_TIME
                findViewById<RecyclerView>(R.id.rv_time)?.adapter?.notifyDataSetChanged()
            }
            .onTimeChanged {

            }.showSelectDataTime {
                // Calendar months start at 0, so the range runs from 1 January 1900 to 31 December
                // 2099.
                var benchmarkDate = Calendar.getInstance()
                benchmarkDate.set(1900, 0, 1)
                var finalDate = Calendar.getInstance()
                finalDate.set(2099, 11, 31)
                var defaultDate = Calendar.getInstance()
                it.mode = TimePickerPopup.Mode.YMD
                it.title = if (isStartTime) stitle else endTitle
                it.backVisibility = visibility
                // The default is today. If the other end is already set, it is one day before the
                // end when picking the start, or one day after the start when picking the end.
                when (isStartTime) {
                    true -> {
                        if (endDate != null) {
                            defaultDate.time = endDate
                            defaultDate.add(Calendar.DATE, -1)
                        }
                    }
                    else -> {
                        if (startDate != null) {
                            defaultDate.time = startDate
                            defaultDate.add(Calendar.DATE, 1)
                        }
                    }

                }

                it.setDefaultDate(defaultDate)
                    .setDateRang(benchmarkDate, finalDate)
            }

    }


    /**
     * Returns true when both dates format to the same string, so two times on the same formatted
     * day pass whatever their clock times. Otherwise the end must be strictly later in
     * milliseconds.
     */
    private fun checkTime(startDate: Date, endDate: Date): Boolean {
        val startDateFormat = TimeUtils.formatDate(startDate)
        val endDateFormat = TimeUtils.formatDate(endDate)
        return if (startDateFormat == endDateFormat) true else {
            val calendar = Calendar.getInstance()
            calendar.time = startDate
            val start = calendar.timeInMillis
            calendar.time = endDate
            val end = calendar.timeInMillis
            end > start
        }
    }

    /**
     * Plain ScreenTitle headers match neither check and keep their flags.
     */
    private fun setCustomTimeSelected() {
        mTimeListData.forEach {
            if (it is ScreenItemModel) it.isSelect = false
            if (it is ScreenTimeItemModel) it.isSelect = true
        }
    }
}
