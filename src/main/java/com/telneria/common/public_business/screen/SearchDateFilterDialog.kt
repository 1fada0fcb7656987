/*
 * Shows a bottom popup in which the user picks a start day and an end day on a CalendarView, then
 * passes both to onDateSelectedListener on confirm. mDateCheckedStatus records which of the two
 * boxes is active, and calendar taps, the intercept check and the unlimited checkbox all act on
 * that slot. The chosen days live in mStartDate and mEndDate and are mirrored into mapCalendar,
 * from which addSchemeDate rebuilds the calendar marks and the box labels. Quick options set a
 * range ending today, and the unlimited checkbox clears the start day. The public flags and texts
 * are read while initView runs, so set them before the popup content is built.
 */
package com.telneria.common.public_business.screen

import android.content.Context
import android.graphics.Color
import android.view.View
import com.telneria.common.R
import com.telneria.common.utils.LogUtil
import com.telneria.xpopup.core.BottomPopupView
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import kotlinx.android.synthetic.main.search_date_filter_dialog.view.*

/**
 * Describle: 时间筛选弹窗
 */

class SearchDateFilterDialog : BottomPopupView, CalendarView.OnCalendarInterceptListener,
    CalendarView.OnYearChangeListener, CalendarView.OnMonthChangeListener,
    CalendarView.OnCalendarSelectListener {

    constructor(context: Context) : super(context)

    // Also picks the bound that onCalendarIntercept checks against: in state 1 days before
    // mStartDate are blocked, and in state 0 days after mEndDate are blocked.
    private var mDateCheckedStatus = 0 // 0:选中开始时间,1:选中结束时间

    /**
     * 是否限制只能选择今天起一个月内的时间段
     */
    var isOneMonthRange = false

    /**
     * 是否显示不限
     */
    var isEnableUnlimited = true

    /**
     * 是否显示近7天/30天/3个月快捷选项
     */
    var isChoseTimeType = true

    private val aTag = SearchDateFilterDialog::class.simpleName

    private var mStartDate: Calendar? = null // 开始时间
    private var mEndDate: Calendar? = null // 结束时间

    // Slots 0 and 1 mirror mStartDate and mEndDate; a null value drops that slot's mark the next
    // time addSchemeDate rebuilds the marks.
    private val mapCalendar = HashMap<Int/*0开始时间,1结束时间*/, Calendar?>()
    var onDateSelectedListener: OnDateSelectedListener?= null

    // These three texts are read only in initView, so changes made after the content is built do
    // not reach the title or the labels.
    var titleText = "选择时间"
    var labelStartDate = "开始时间"
    var labelEndDate = "结束时间"

    override fun getImplLayoutId(): Int = R.layout.search_date_filter_dialog

    // initView runs first and sets the checkbox and the radio group before initListener attaches
    // their change listeners, so those initial setChecked and clearCheck calls do not reach the
    // unlimited or quick-option handlers.
    override fun initPopupContent() {
        super.initPopupContent()
        initView()
        initListener()
    }

    private fun initView() {
        var month: Calendar? = null
        // In one-month mode the range starts as today to tomorrow, with the end box active;
        // otherwise only the end is set to today, the start stays null and the start box is
        // active.
        if(isOneMonthRange){
            month = oneDayAfter
            mStartDate = getSchemeCalendar(calendarView.curYear, calendarView.curMonth, calendarView.curDay)
            mEndDate = getSchemeCalendar(month.year, month.month, month.day)
            addSchemeDate(0, mStartDate)
            addSchemeDate(1, mEndDate)
        }else{
            mEndDate = getSchemeCalendar(calendarView.curYear, calendarView.curMonth, calendarView.curDay)
            addSchemeDate(1, mEndDate)
        }
        tv_title.text = titleText
        onResetDateChecked()
        tv_label_start_date.text = labelStartDate
        updateCheckedDate(0)
        tv_label_end_date.text = labelEndDate
        updateCheckedDate(1)
        if(isOneMonthRange){
            onEndDateChecked()
        }else{
            onStartDateChecked()
        }
        updateYearMonth(calendarView.curYear,calendarView.curMonth)
        // Evaluated after the active box is chosen, so the checkbox shows only when unlimited is
        // enabled and the start box is active.
        cb_unlimited.visibility = if(isEnableUnlimited && mDateCheckedStatus == 0) View.VISIBLE else View.GONE
        cb_unlimited.isChecked = true
        rg_select_day.visibility = if(isChoseTimeType) View.VISIBLE else View.GONE
        rg_select_day.clearCheck()
    }

    private fun updateYearMonth(year: Int, month: Int) {
        tv_year_month.text = "${year}年${month}月"
    }

    // Puts both boxes back to the unselected style and drops the calendar's single selection; the
    // two box handlers call it first so that only one box ends up highlighted.
    private fun onResetDateChecked() {
        ll_start_date.setBackgroundResource(R.drawable.border_8dp_bg_f5f8ff)
        tv_start_date.setTextColor(Color.parseColor("#FF34363B"))

        ll_end_date.setBackgroundResource(R.drawable.border_8dp_bg_f5f8ff)
        tv_end_date.setTextColor(Color.parseColor("#FF34363B"))

        calendarView.clearSingleSelect()
        calendarView.update()
    }

    private fun onStartDateChecked(){
        onResetDateChecked()
        mDateCheckedStatus = 0
        ll_start_date.setBackgroundResource(R.drawable.border_8dp_stroke_3770eb_bg_f5f8ff)
        tv_start_date.setTextColor(Color.parseColor("#FF3770EB"))

        if(isEnableUnlimited){
            cb_unlimited.visibility = VISIBLE
        }
    }

    private fun onEndDateChecked(){
        onResetDateChecked()
        mDateCheckedStatus = 1
        ll_end_date.setBackgroundResource(R.drawable.border_8dp_stroke_3770eb_bg_f5f8ff)
        tv_end_date.setTextColor(Color.parseColor("#FF3770EB"))

        // The unlimited checkbox clears mStartDate, so it is shown only while the start box is
        // active.
        if(isEnableUnlimited){
            cb_unlimited.visibility = GONE
        }

    }

    private fun initListener() {
        calendarView.setOnCalendarInterceptListener(this)
        calendarView.setOnYearChangeListener(this)
        calendarView.setOnMonthChangeListener(this)
        calendarView.setOnCalendarSelectListener(this)

        ll_start_date.setOnClickListener {
            onStartDateChecked()
        }

        ll_end_date.setOnClickListener {
            onEndDateChecked()
        }

        ll_month_prev.setOnClickListener {
            calendarView.scrollToPre(true)
        }

        ll_month_next.setOnClickListener {
            calendarView.scrollToNext(true)
        }

        // Unchecking does nothing here. Checking nulls the start day, removes its mark through
        // addSchemeDate and shows 不限; the slot passed is mDateCheckedStatus, which is 0 whenever
        // the checkbox is visible.
        cb_unlimited.setOnCheckedChangeListener { _, isChecked ->
            if(isChecked){// 选中不限，清除快捷选项和开始时间
                rg_select_day.clearCheck()
                mStartDate = null
                addSchemeDate(mDateCheckedStatus, mStartDate)
                calendarView.clearSingleSelect()
            }
        }

        // clearCheck reports checkedId -1, which matches no branch, so clearing the group leaves
        // the dates alone.
        rg_select_day.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_7_day -> {
                    onSelectDayChecked(get7DayBefore())
                }
                R.id.rb_30_day -> {
                    onSelectDayChecked(get30DayBefore())
                }
                R.id.rb_3_month -> {
                    onSelectDayChecked(get3MonthBefore())
                }
            }
        }
        tv_cancel.setOnClickListener {
            dismiss()
        }

        // Nothing is checked before notifying, so a null start day reaches the listener as it is.
        tv_confirm.setOnClickListener {
            LogUtil.d(aTag, "onConfirm-->mStartDate:${mStartDate.toString()},mEndDate:"+mEndDate.toString())
            onDateSelectedListener?.onDateSelected(mStartDate,mEndDate)
            dismiss()
        }
    }

    /**
     * 选中近1周/30天/3个月
     */
    private fun onSelectDayChecked(calendar: Calendar) {
        // Unchecking runs the checkbox handler, which ignores false, so it does not null the start
        // day that is set next.
        cb_unlimited.isChecked = false
        mStartDate = getSchemeCalendar(calendar.year,calendar.month,calendar.day)
        mEndDate = getSchemeCalendar(calendarView.curYear, calendarView.curMonth, calendarView.curDay)
        // Both slots are wiped and rewritten so the marks show only the quick range ending today.
        clearSchemeDate()
        addSchemeDate(0, mStartDate)
        addSchemeDate(1, mEndDate)
        calendarView.clearSingleSelect()
    }

    /**
     * 清除所有选择标志
     */
    private fun clearSchemeDate() {
        mapCalendar.clear()
        calendarView.clearSchemeDate()
    }

    // Rebuilds every mark from mapCalendar instead of adding one, so replacing or nulling a slot
    // removes its old mark. updateCheckedDate reads mStartDate or mEndDate rather than the
    // argument, so callers assign the field first.
    private fun addSchemeDate(checkedStatus: Int, calendar: Calendar?) {
        mapCalendar[checkedStatus] = calendar
        calendarView.clearSchemeDate()
        mapCalendar.values.filterNotNull().forEach {
            calendarView.addSchemeDate(it)
        }
        updateCheckedDate(checkedStatus)
    }

    // Example: a start day with month 3 and day 5 shows as year年3月5日, and a null day shows 不限. Any
    // other checkedStatus changes nothing.
    private fun updateCheckedDate(checkedStatus: Int) {
        when (checkedStatus) {
            0 -> {
                if (mStartDate != null) {
                    tv_start_date.text = "${mStartDate!!.year}年${mStartDate!!.month}月${mStartDate!!.day}日"
                } else {
                    tv_start_date.text = "不限"
                }
            }
            1 -> {
                if (mEndDate != null) {
                    tv_end_date.text = "${mEndDate!!.year}年${mEndDate!!.month}月${mEndDate!!.day}日"
                } else {
                    tv_end_date.text = "不限"
                }
            }
        }
    }

    private fun getSchemeCalendar(year: Int, month: Int, day: Int): Calendar {
        return getSchemeCalendar(year, month, day, Color.parseColor("#FFEBF1FF"), "假")
    }

    // Every mark made through the short overload shares one fill color and the scheme text 假.
    private fun getSchemeCalendar(year: Int, month: Int, day: Int, color: Int, text: String): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = color
        calendar.scheme = text
        return calendar
    }

    private val oneDayAfter: Calendar
        private get() {
            val calendar = java.util.Calendar.getInstance()
            // CalendarView months are 1-based and java.util.Calendar months are 0-based, hence the
            // -1 here and the +1 on read. Adding by DAY_OF_YEAR rolls over month and year, so day
            // 31 of month 12 becomes day 1 of month 1 of the next year.
            calendar.set(calendarView.curYear,calendarView.curMonth -1, calendarView.curDay,12, 0, 0)
            calendar.add(java.util.Calendar.DAY_OF_YEAR, 1)
            val oneDayAfter = Calendar()
            oneDayAfter.year = calendar[java.util.Calendar.YEAR]
            oneDayAfter.month = calendar[java.util.Calendar.MONTH] + 1
            oneDayAfter.day = calendar[java.util.Calendar.DAY_OF_MONTH]
            return oneDayAfter
        }

    private fun get7DayBefore(): Calendar {
        val calendar = java.util.Calendar.getInstance()
        calendar.set(calendarView.curYear,calendarView.curMonth -1, calendarView.curDay,12, 0, 0)
        // Months and years roll back as needed: day 3 of month 1 gives day 27 of month 12 of the
        // previous year.
        calendar.add(java.util.Calendar.DAY_OF_YEAR, -7)
        val calendar1 = Calendar()
        calendar1.year = calendar[java.util.Calendar.YEAR]
        calendar1.month = calendar[java.util.Calendar.MONTH] + 1
        calendar1.day = calendar[java.util.Calendar.DAY_OF_MONTH]
        return calendar1
    }

    private fun get30DayBefore(): Calendar {
        val calendar = java.util.Calendar.getInstance()
        calendar.set(calendarView.curYear,calendarView.curMonth - 1, calendarView.curDay,12, 0, 0)
        // This counts 30 days, not a calendar month, so day 31 of month 3 gives day 1 of month 3.
        calendar.add(java.util.Calendar.DAY_OF_YEAR, -30)
        val calendar1 = Calendar()
        calendar1.year = calendar[java.util.Calendar.YEAR]
        calendar1.month = calendar[java.util.Calendar.MONTH] + 1
        calendar1.day = calendar[java.util.Calendar.DAY_OF_MONTH]
        return calendar1
    }

    private fun get3MonthBefore(): Calendar {
        val calendar = java.util.Calendar.getInstance()
        calendar.set(calendarView.curYear,calendarView.curMonth -1, calendarView.curDay,12, 0, 0)
        // Unlike the day-based options this subtracts calendar months, and java.util.Calendar
        // clamps the day, so day 31 of month 5 gives the last day of month 2.
        calendar.add(java.util.Calendar.MONTH, -3)
        val calendar1 = Calendar()
        calendar1.year = calendar[java.util.Calendar.YEAR]
        calendar1.month = calendar[java.util.Calendar.MONTH] + 1
        calendar1.day = calendar[java.util.Calendar.DAY_OF_MONTH]
        return calendar1
    }

    // Returning true blocks the day. Each cell is rebuilt as a java.util.Calendar and compared in
    // milliseconds with currentDayMill and oneMonthAfterMill, then compared with the endpoint
    // opposite the active box.
    override fun onCalendarIntercept(calendar: Calendar): Boolean {
        val today = java.util.Calendar.getInstance()
        today[java.util.Calendar.YEAR] = calendar.year
        today[java.util.Calendar.MONTH] = calendar.month - 1
        today[java.util.Calendar.DAY_OF_MONTH] = calendar.day
        today[java.util.Calendar.HOUR] = 0
        today[java.util.Calendar.MINUTE] = 0
        today[java.util.Calendar.MILLISECOND] = 0


        val beforeToday = today.timeInMillis > currentDayMill
        val afterToday = today.timeInMillis < currentDayMill
        val notAfter1Month = today.timeInMillis > oneMonthAfterMill


        var equalStartDate = false
        var beforeStartDate = false
        var equalEndDate = false
        var afterEndDate = false
        // Only the bound opposite the active box is checked, and only when it is set, so with the
        // end box active and no start day nothing is blocked on this side.
        when (mDateCheckedStatus) {
            1 -> {
                if (mStartDate != null) {
                    if (calendar.compareTo(mStartDate!!) < 0) {
                        beforeStartDate = true
                    } else if (calendar == mStartDate) {
                        equalStartDate = true
                    }
                }
            }
            0 -> {
                if (mEndDate != null) {
                    if (calendar.compareTo(mEndDate!!) > 0) {
                        afterEndDate = true
                    } else if (calendar == mEndDate) {
                        equalEndDate = true
                    }
                }
            }
        }

        // true 表示拦截该日期，不可选择
        return if(isOneMonthRange){
            // One-month mode also blocks the day equal to the opposite endpoint, so start and end
            // cannot be the same day; the other mode uses only beforeToday and the endpoint order.
            afterToday || equalStartDate || equalEndDate || notAfter1Month || beforeStartDate || afterEndDate
        }else{
            beforeToday || beforeStartDate || afterEndDate
        }

    }

    // Adds one calendar month to the calendar's current day and returns it as milliseconds through
    // the CalendarView Calendar's timeInMillis.
    private val oneMonthAfterMill: Long
        private get() {
            val today = java.util.Calendar.getInstance()
            today.set(calendarView.curYear,calendarView.curMonth -1, calendarView.curDay, 0, 0, 0)
            today.add(java.util.Calendar.MONTH, 1)
            val calendarNextMonth = Calendar()
            calendarNextMonth.year = today[java.util.Calendar.YEAR]
            calendarNextMonth.month = today[java.util.Calendar.MONTH] + 1
            calendarNextMonth.day = today[java.util.Calendar.DAY_OF_MONTH]
            return calendarNextMonth.timeInMillis
        }

    // Starts from the current time and sets HOUR, MINUTE and MILLISECOND to 0; onCalendarIntercept
    // sets the same fields on each cell, so both sides are reduced the same way.
    private val currentDayMill: Long
        private get() {
            val cal = java.util.Calendar.getInstance()
            cal[java.util.Calendar.HOUR] = 0
            cal[java.util.Calendar.MINUTE] = 0
            cal[java.util.Calendar.MILLISECOND] = 0
            return cal.timeInMillis
        }

    override fun onCalendarInterceptClick(calendar: Calendar, isClick: Boolean) {
        LogUtil.d(aTag, "onCalendarInterceptClick-->${calendar.toString()}")
    }

    override fun onYearChange(year: Int) {
        LogUtil.d(aTag, "onYearChange-->${year}")
    }

    // Keeps the header in step when the user swipes or when the arrow buttons scroll the calendar.
    override fun onMonthChange(year: Int, month: Int) {
        LogUtil.d(aTag, "onMonthChange-->year:${year},month:${month}")
        updateYearMonth(year,month)
    }

    override fun onCalendarOutOfRange(calendar: Calendar) {
        LogUtil.d(aTag, "onCalendarOutOfRange-->${calendar.toString()}")
    }

    // Mirrors the intercept rules: a start day after the end day, or any start day with no end
    // day, is ignored; an end day before the start day is ignored, and with no start day any end
    // day is taken. Picking a start day unchecks unlimited, and picking either day clears the
    // quick option.
    override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
        LogUtil.d(aTag, "onCalendarSelect-->${calendar.toString()}")
        when (mDateCheckedStatus) {
            0 -> {
                if (mEndDate == null || calendar.compareTo(mEndDate!!) > 0) {// 无结束时间或时间大于结束时间不响应
                } else {
                    rg_select_day.clearCheck()
                    cb_unlimited.isChecked = false
                    mStartDate = getSchemeCalendar(calendar.year, calendar.month,calendar.day)
                    addSchemeDate(mDateCheckedStatus, mStartDate)
                }
            }
            1 -> {
                if (mStartDate != null && calendar.compareTo(mStartDate!!) < 0) {// 时间小于开始时间不响应
                } else {
                    rg_select_day.clearCheck()
                    mEndDate = getSchemeCalendar(calendar.year, calendar.month,calendar.day)
                    addSchemeDate(mDateCheckedStatus, mEndDate)
                }
            }
        }
    }

    // As a fun interface it can be passed as a lambda. startDate is null when unlimited is checked
    // or when no start day was picked.
    fun interface OnDateSelectedListener {
        fun onDateSelected(startDate: Calendar?, endDate: Calendar?)
    }

}
