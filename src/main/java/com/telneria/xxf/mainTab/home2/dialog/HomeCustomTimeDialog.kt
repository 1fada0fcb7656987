/*
 * A bottom-sheet dialog for choosing a time range, either as one of the preset buttons tv_1 to
 * tv_15 or as a custom start and end day picked in two date pickers. Its state lives in three
 * places: mSelectID holds the highlighted preset (-1 means none), mHomeTimeSelectEvent holds that
 * preset's range, and mStartTimePickerTip and mEndTimePickerTip hold the custom days. Picking a
 * preset clears the custom days, and picking a valid custom day clears the preset. The confirm
 * button hands the caller a result only after onTimeSelectedListener has been called to attach its
 * listener.
 */
package com.telneria.xxf.mainTab.home2.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.dialog.CommonBusinessDialog
import com.draredex.baselibrary.framework.dialog.CommonDialog
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.draredex.baselibrary.utils.OnMultiClickListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.telneria.xxf.R
import com.telneria.xxf.mainTab.home.entry.HomeTimeSelectEvent
import com.telneria.xxf.mainTab.superHome.dialog.HomeEasyTimePickerView
import com.telneria.xxf.utils.CRMTimeUtils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

class HomeCustomTimeDialog(context: Context?) : CommonBusinessDialog<HomeCustomTimeDialog>(context), View.OnClickListener {

    /**
     * Start-day picker, created on the first tap of the start field and then reused with the same
     * select listener.
     */
    private var mHomeEasyTimePickerView: HomeEasyTimePickerView? = null
    private var mHomeEndEasyTimePickerView: HomeEasyTimePickerView? = null
    private var mHomeTimeSelectEvent: HomeTimeSelectEvent? = null
    /**
     * Preset ranges are stored in this full format, while custom days use mDateSimpleFormat, so
     * the two kinds of result carry start and end strings in different shapes.
     */
    private var mDateFullFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    private var mDateSimpleFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
    /**
     * Preset that construction and the reset button highlight; initResetTodayTimePicker changes it
     * to tv_1, which also changes what a later reset restores.
     */
    private var mDefaultSelectID: Int = R.id.tv_7
    /**
     * -1 means no preset is highlighted, and the confirm handler then builds the result from the
     * custom days instead.
     */
    private var mSelectID: Int = -1
    /**
     * Empty means no custom start day has been picked yet; otherwise it holds a yyyy-MM-dd string.
     */
    private var mStartTimePickerTip: String = ""
    private var mEndTimePickerTip: String = ""

    /**
     * Highlights the default preset and attaches the click listener to every preset button.
     */
    init {
        initView()
        initData()
        initEventListener()
    }

    //region   公共方法显示实例化一个dialog
    companion object {
        fun newInstance(context: Context?): HomeCustomTimeDialog {
            return HomeCustomTimeDialog(context)
        }
    }

    //endregion

    //region   自定义Dialog宽度高度
    override fun getCustomCommonDialog(context: Context): CommonDialog {
        // Builds the layout, wires the custom-time fields and the reset button, and stores the
        // built dialog in mCommonDialog.
        return CommonDialog.Builder(context)
            .fullWidth()
            .setHeight(UIUtils.getDimension(R.dimen.crm_dp_510))
            .horizontalMargin(UIUtils.getDimension(R.dimen.crm_dp_6))
            .animateFromBottom()
            .setCanceledOnTouchOutside(true)
            .setContentView(R.layout.crm_dialog_home_custom_time)
            .setOnClickListener(R.id.tv_custom_start_time) {
                showStartTimePickerView(context, it as TextView)
            }
            .setOnClickListener(R.id.tv_custom_end_time) {
                showEndTimePickerView(context, it as TextView)
            }
            .setOnClickListener(R.id.home_reset) {
                //重置时间
                val itemView: View = getView(mDefaultSelectID)
                // Reset highlights the default preset again and clears both custom days, so the
                // confirm handler sends a preset result afterwards.
                setSelectedView(itemView, mDefaultSelectID)
                resetTimePickerTip()
                val destView = getView<View>(mDefaultSelectID)
                val tag = (destView as TextView).text.toString()
                // Only two defaults are handled here: tv_1 gives today's range, and any other
                // default gives the current month's range.
                val startDateTime = if (mDefaultSelectID == R.id.tv_1) mDateFullFormat.format(CRMTimeUtils.getDayBegin()) else mDateFullFormat.format(CRMTimeUtils.getBeginDayOfMonth())
                val endDateTime = if (mDefaultSelectID == R.id.tv_1) mDateFullFormat.format(CRMTimeUtils.getDayEnd()) else mDateFullFormat.format(CRMTimeUtils.getEndDayOfMonth())
                mHomeTimeSelectEvent = HomeTimeSelectEvent(tag, startDateTime, endDateTime)
            }.build().also { mCommonDialog = it }
    }
    //endregion

    //重置并选择今天的时间处理
    fun initResetTodayTimePicker() {
        // Makes today the default so that reset also returns to today, then highlights it and
        // stores today's range as the current result.
        mDefaultSelectID = R.id.tv_1
        val itemView = getView<View>(mDefaultSelectID)
        setSelectedView(itemView, mDefaultSelectID)
        val destView = getView<View>(mDefaultSelectID)
        val tag = (destView as TextView).text.toString()
        val startDateTime = mDateFullFormat.format(CRMTimeUtils.getDayBegin())
        val endDateTime = mDateFullFormat.format(CRMTimeUtils.getDayEnd())
        mHomeTimeSelectEvent = HomeTimeSelectEvent(tag, startDateTime, endDateTime)
    }

    private fun resetTimePickerTip() {
        mStartTimePickerTip = ""
        // Empties both custom day fields on screen and in state, so the confirm handler's custom
        // branch would ask for a start day.
        val mCustomStartTimeView: TextView = getView(R.id.tv_custom_start_time) as TextView
        mCustomStartTimeView.text = mStartTimePickerTip
        mEndTimePickerTip = ""
        val mCustomEndTimeView: TextView = getView(R.id.tv_custom_end_time) as TextView
        mCustomEndTimeView.text = mEndTimePickerTip
    }

    /**
     * The timeView parameter goes unused; the listener looks the start field up again by its id.
     */
    private fun showStartTimePickerView(context: Context, timeView: TextView) {
        if (mHomeEasyTimePickerView == null) {
            mHomeEasyTimePickerView = HomeEasyTimePickerView.newInstance(context)
            mHomeEasyTimePickerView!!.setOptionsSelectListener(object : OnTimeSelectListener {
                override fun onTimeSelect(date: Date, v: View?) {
                    // After a valid pick, the day is shown in the field and the preset highlight
                    // is dropped, so confirm takes the custom branch.
                    if (verifyDate(true, date)) {
                        mStartTimePickerTip = mDateSimpleFormat.format(date)
                        val mCustomStartTimeView: TextView = getView(R.id.tv_custom_start_time) as TextView
                        mCustomStartTimeView.text = mStartTimePickerTip
                        clearSelectedView()
                    } else {
                        ToastUtil.showBottom("开始时间不能小于结束时间", 0, UIUtils.dp2px(100f))
                    }
                }
            })
        }
        // Opens the picker on the custom start day if one is set, or else on the start of the
        // current preset range.
        if (mStartTimePickerTip.isNotEmpty()) {
            mHomeEasyTimePickerView!!.upDateSelectedDate(mDateSimpleFormat.parse(mStartTimePickerTip))
        } else if (mHomeTimeSelectEvent != null && !mHomeTimeSelectEvent!!.getStartTime().isNullOrEmpty()) {
            mHomeEasyTimePickerView!!.upDateSelectedDate(mDateFullFormat.parse(mHomeTimeSelectEvent!!.getStartTime()))
        }
        mHomeEasyTimePickerView!!.showDialog()
    }

    /**
     * Mirrors showStartTimePickerView for the end day, with its own picker instance and title.
     */
    private fun showEndTimePickerView(context: Context, timeView: TextView) {
        if (mHomeEndEasyTimePickerView == null) {
            mHomeEndEasyTimePickerView = HomeEasyTimePickerView.newInstance(context)
            mHomeEndEasyTimePickerView!!.initTitle("请选择结束时间")
            mHomeEndEasyTimePickerView!!.setOptionsSelectListener(object : OnTimeSelectListener {
                override fun onTimeSelect(date: Date, v: View?) {
                    if (verifyDate(false, date)) {
                        mEndTimePickerTip = mDateSimpleFormat.format(date)
                        val mCustomEndTimeView: TextView = getView(R.id.tv_custom_end_time) as TextView
                        mCustomEndTimeView.text = mEndTimePickerTip
                        clearSelectedView()
                    } else {
                        ToastUtil.showBottom("开始时间不能小于结束时间", 0, UIUtils.dp2px(100f))
                    }
                }
            })
        }
        // As with the start picker, it prefers the chosen custom end day and falls back to the end
        // of the current preset range.
        if (mEndTimePickerTip.isNotEmpty()) {
            mHomeEndEasyTimePickerView!!.upDateSelectedDate(mDateSimpleFormat.parse(mEndTimePickerTip)) //设置默认选择时间
        } else if (mHomeTimeSelectEvent != null && !mHomeTimeSelectEvent!!.getEndTime().isNullOrEmpty()) {
            mHomeEndEasyTimePickerView!!.upDateSelectedDate(mDateFullFormat.parse(mHomeTimeSelectEvent!!.getEndTime())) //设置默认选择时间
        }
        mHomeEndEasyTimePickerView!!.showDialog()
    }

    /**
     * Keeps start no later than end: a start day is rejected if it falls after the chosen end day,
     * and an end day is rejected if it falls before the chosen start day. Equal times pass. If the
     * other side is still empty, the check is skipped. For example, with the end set to the 10th,
     * a start pick of the 12th makes willDate.time greater than endDate.time, so the method
     * returns false and a toast is shown.
     */
    private fun verifyDate(isStartTime: Boolean, willDate: Date): Boolean {
        try {
            if (isStartTime) {
                if (mEndTimePickerTip.isNotEmpty()) {
                    val endDate = mDateSimpleFormat.parse(mEndTimePickerTip)
                    if (willDate.time > endDate.time) {
                        return false
                    }
                }
            } else {
                if (mStartTimePickerTip.isNotEmpty()) {
                    val endDate = mDateSimpleFormat.parse(mStartTimePickerTip)
                    if (endDate.time > willDate.time) {
                        return false
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    /**
     * Starts the dialog on the default preset with the current month's range, no matter what the
     * button's label says.
     */
    private fun initView() {
        val itemView: View = getView(mDefaultSelectID)
        setSelectedView(itemView, mDefaultSelectID)
        val destView = getView<View>(mDefaultSelectID)
        val tag = (destView as TextView).text.toString()
        val startDateTime = mDateFullFormat.format(CRMTimeUtils.getBeginDayOfMonth())
        val endDateTime = mDateFullFormat.format(CRMTimeUtils.getEndDayOfMonth())
        mHomeTimeSelectEvent = HomeTimeSelectEvent(tag, startDateTime, endDateTime)
    }

    private fun initEventListener() {
        // Every TextView with an id under lly_time_parent gets this dialog as its click listener,
        // including nested ones.
        val timeParentLayout: View = getView(R.id.lly_time_parent)
        findButtonAndSetOnClickListener(timeParentLayout, this)
    }

    override fun onClick(targetView: View) {
        // Clicks on fly_custom_time_parent are ignored here, since the custom fields have their
        // own handlers from the builder.
        if (targetView.id != R.id.fly_custom_time_parent) {
            //如果之前有选择自定义时间，自定义时间置为空
            resetTimePickerTip()
            // An id that matches no branch below still becomes highlighted, but
            // mHomeTimeSelectEvent keeps its previous range.
            setSelectedView(targetView, targetView.id)
            val clickView: TextView = targetView as TextView
            when (clickView.id) {
                R.id.tv_1 -> {
                    // 今天
                    mHomeTimeSelectEvent = HomeTimeSelectEvent(clickView.text.toString(), mDateFullFormat.format(CRMTimeUtils.getDayBegin()), mDateFullFormat.format(CRMTimeUtils.getDayEnd()))
                }
                R.id.tv_2 -> {
                    // 昨天
                    mHomeTimeSelectEvent = HomeTimeSelectEvent(clickView.text.toString(), mDateFullFormat.format(CRMTimeUtils.getBeginDayOfYesterday()), mDateFullFormat.format(CRMTimeUtils.getEndDayOfYesterDay()))
                }
                R.id.tv_3 -> {
                    // 明天
                    mHomeTimeSelectEvent = HomeTimeSelectEvent(clickView.text.toString(), mDateFullFormat.format(CRMTimeUtils.getBeginDayOfTomorrow()), mDateFullFormat.format(CRMTimeUtils.getEndDayOfTomorrow()))
                }
                R.id.tv_4 -> {
                    // 本周
                    mHomeTimeSelectEvent = HomeTimeSelectEvent(clickView.text.toString(), mDateFullFormat.format(CRMTimeUtils.getBeginDayOfWeek()), mDateFullFormat.format(CRMTimeUtils.getEndDayOfWeek()))
                }
                R.id.tv_5 -> {
                    // 上周
                    mHomeTimeSelectEvent = HomeTimeSelectEvent(clickView.text.toString(), mDateFullFormat.format(CRMTimeUtils.getBeginDayOfLastWeek()), mDateFullFormat.format(CRMTimeUtils.getEndDayOfLastWeek()))
                }
                R.id.tv_6 -> {
                    // 下周
                    mHomeTimeSelectEvent = HomeTimeSelectEvent(clickView.text.toString(), mDateFullFormat.format(CRMTimeUtils.getBeginDayOfNextWeek()), mDateFullFormat.format(CRMTimeUtils.getEndDayOfNextWeek()))
                }
                R.id.tv_7 -> {
                    // 本月
                    mHomeTimeSelectEvent = HomeTimeSelectEvent(clickView.text.toString(), mDateFullFormat.format(CRMTimeUtils.getBeginDayOfMonth()), mDateFullFormat.format(CRMTimeUtils.getEndDayOfMonth()))
                }
                R.id.tv_8 -> {
                    // 上个月
                    mHomeTimeSelectEvent = HomeTimeSelectEvent(clickView.text.toString(), mDateFullFormat.format(CRMTimeUtils.getBeginDayOfLastMonth()), mDateFullFormat.format(CRMTimeUtils.getEndDayOfLastMonth()))
                }
                R.id.tv_9 -> {
                    // 下个月
                    mHomeTimeSelectEvent = HomeTimeSelectEvent(clickView.text.toString(), mDateFullFormat.format(CRMTimeUtils.getBeginDayOfNextMonth()), mDateFullFormat.format(CRMTimeUtils.getEndDayOfNextMonth()))
                }
                R.id.tv_10 -> {
                    // 本季
                    mHomeTimeSelectEvent = HomeTimeSelectEvent(clickView.text.toString(), mDateFullFormat.format(CRMTimeUtils.getBeginDayOfQuarter()), mDateFullFormat.format(CRMTimeUtils.getEndDayOfQuarter()))
                }
                R.id.tv_11 -> {
                    // 上季
                    mHomeTimeSelectEvent = HomeTimeSelectEvent(clickView.text.toString(), mDateFullFormat.format(CRMTimeUtils.getBeginDayOfLastQuarter()), mDateFullFormat.format(CRMTimeUtils.getEndDayOfLastQuarter()))
                }
                R.id.tv_12 -> {
                    // 下季
                    mHomeTimeSelectEvent = HomeTimeSelectEvent(clickView.text.toString(), mDateFullFormat.format(CRMTimeUtils.getBeginDayOfNextQuarter()), mDateFullFormat.format(CRMTimeUtils.getEndDayOfNextQuarter()))
                }
                R.id.tv_13 -> {
                    // 本年
                    mHomeTimeSelectEvent = HomeTimeSelectEvent(clickView.text.toString(), mDateFullFormat.format(CRMTimeUtils.getBeginDayOfYear()), mDateFullFormat.format(CRMTimeUtils.getEndDayOfYear()))
                }
                R.id.tv_14 -> {
                    // 去年
                    mHomeTimeSelectEvent = HomeTimeSelectEvent(clickView.text.toString(), mDateFullFormat.format(CRMTimeUtils.getBeginDayOfLastYear()), mDateFullFormat.format(CRMTimeUtils.getEndDayOfLastYear()))
                }
                R.id.tv_15 -> {
                    // 明年
                    mHomeTimeSelectEvent = HomeTimeSelectEvent(clickView.text.toString(), mDateFullFormat.format(CRMTimeUtils.getBeginDayOfNextYear()), mDateFullFormat.format(CRMTimeUtils.getEndDayOfNextYear()))
                }
            }
        }
    }

    //region 点击确定按钮回调选择时间函数
    fun onTimeSelectedListener(timeResultListener: OnTimeSelectedResultListener): HomeCustomTimeDialog {
        getView<View>(R.id.btn_time_confirm).setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                // With no preset highlighted, both custom days must be set. The result then gets
                // the label "start-end" in yyyy-MM-dd form and passes true as its fourth argument.
                if (mSelectID == -1) {
                    //自定义区间选择
                    if (mStartTimePickerTip.isEmpty()) {
                        ToastUtil.show("请选择开始时间")
                        return
                    }
                    if (mEndTimePickerTip.isEmpty()) {
                        ToastUtil.show("请选择结束时间")
                        return
                    }
                    timeResultListener.onTimeSelectedCallBack(HomeTimeSelectEvent("$mStartTimePickerTip-$mEndTimePickerTip", mStartTimePickerTip, mEndTimePickerTip, true))
                } else {
                    // Sends the stored preset result, which may be null if no range has been
                    // assigned yet.
                    timeResultListener.onTimeSelectedCallBack(mHomeTimeSelectEvent)
                }
                // The dialog closes only once a result has been delivered; the validation toasts
                // leave it open.
                dismissDialog()
            }
        })
        return this
    }

    interface OnTimeSelectedResultListener {
        /**
         * The event may be null, so implementations must check it before reading any fields.
         */
        fun onTimeSelectedCallBack(homeTimeSelectEvent: HomeTimeSelectEvent?)
    }
    //endregion

    //region 把按钮选中状态置为true
    private fun setSelectedView(view: View, selectID: Int) {
        // Clears the previous highlight before recording the new id, so at most one preset stays
        // highlighted.
        resetSelectedView(mSelectID)
        mSelectID = selectID //重置selectID
        view.isSelected = true
    }
    //endregion

    //把以前选中的id设置为置为false
    private fun resetSelectedView(selectID: Int) {
        if (selectID != -1) {
            // selectID must belong to a view in this layout, because the result of getView is
            // force-unwrapped here.
            getView<View>(selectID)!!.isSelected = false
        }
    }

    //自定义选择区间的时候需要重置，把选中id置为false
    private fun clearSelectedView() {
        // Called after a valid custom pick: it removes the preset highlight and sets the -1 state
        // that the confirm handler checks.
        if (mSelectID != -1) {
            getView<View>(mSelectID)!!.isSelected = false
        }
        mSelectID = -1 //置为默认状态
    }

    //region 遍历父布局查找是否还有孩子，如果有按钮的话就需要给按钮添加点点机
    private fun findButtonAndSetOnClickListener(rootView: View, listener: View.OnClickListener) {
        // Walks the view tree depth-first. A child that is a TextView with an id gets the
        // listener, and any child ViewGroup is searched recursively. A root that is not a
        // ViewGroup is left alone.
        if (rootView is ViewGroup) {
            val childCount = rootView.childCount
            for (i in 0 until childCount) {
                val childView: View = rootView.getChildAt(i)
                if (childView is TextView) {
                    // -1 is View.NO_ID, so TextViews without an id, such as plain labels, get no
                    // listener.
                    if (childView.getId() != -1) {
                        childView.setOnClickListener(listener)
                    }
                }
                if (childView is ViewGroup) {
                    findButtonAndSetOnClickListener(childView, listener)
                }
            }
        }
    }
    //endregion

    private fun initData() {

    }

    override fun onRecycleDialog() {

    }
}
