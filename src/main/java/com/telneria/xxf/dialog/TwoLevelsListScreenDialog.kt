/*
 * A two-pane filter dialog: the left list shows groups of TwoLevelsListScreenItem, and the right
 * list shows the children of whichever group is selected. init binds both RecyclerViews and the
 * buttons, so it has to run before upLastAllData, which loads the data and selects a group. Row
 * clicks on the right do one of three things: mark that row selected, open a time picker that
 * writes start or end text back into the row, or hand the row's code to the listener and close the
 * dialog. On confirm, every group with itemType 2 has its time ranges checked, and only a clean
 * pass reaches onSureClick. The shared dateFormat and showDateFormat fields are switched by
 * setDateFormat before each picker is shown and before each child's times are parsed.
 */
package com.telneria.xxf.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.dialog.CommonBusinessDialog
import com.draredex.baselibrary.framework.dialog.CommonDialog
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.draredex.baselibrary.log.LogUtils
import com.draredex.baselibrary.utils.OnMultiClickListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.platform.adapter.base.BaseViewHolder
import com.telneria.xxf.R
import com.telneria.xxf.dialog.adapter.TwoLevelsListScreenDialogLeftAdapter
import com.telneria.xxf.dialog.adapter.TwoLevelsListScreenDialogRightAdapter
import com.telneria.xxf.dialog.entry.TwoLevelsListScreenItem
import com.telneria.xxf.dialog.listener.OnTwoLevelsListScreenDialogListener
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.utils.CRMTimeUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Description：两级列表筛选
 */
class TwoLevelsListScreenDialog(context: Context?) :
    CommonBusinessDialog<TwoLevelsListScreenDialog>(context), BaseQuickAdapter.OnItemChildClickListener {
    private var leftRv: RecyclerView? = null
    private val leftAdapter: TwoLevelsListScreenDialogLeftAdapter = TwoLevelsListScreenDialogLeftAdapter()
    private var rightRv: RecyclerView? = null
    private var rightAdapter: TwoLevelsListScreenDialogRightAdapter? = null
    /**
     * Index of the left group whose children fill the right list; it keeps its old value when
     * newly loaded data has no selected group.
     */
    private var lastSelectItem = 0
    private var mOnTwoLevelsListScreenDialogListener: OnTwoLevelsListScreenDialogListener? = null
    private var mContext: Context? = null
    /**
     * Format used for the stored startTime and endTime text; setDateFormat replaces it, and minute
     * precision is the default.
     */
    private var dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
    /**
     * Format used for the showStartTime and showEndTime text; it is chosen apart from dateFormat,
     * so stored and shown text can have different precision.
     */
    private var showDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
    private var mDataList: ArrayList<TwoLevelsListScreenItem>? = ArrayList()
    /**
     * The dialog body is the two-list layout, and touching outside the dialog cancels it.
     */
    override fun getCustomCommonDialog(context: Context?): CommonDialog {
        return CommonDialog.Builder(context)
            .setCanceledOnTouchOutside(true)
            .setContentView(R.layout.crm_dialog_two_levels_list_screen)
            .build()
    }

    fun init(
        context: Context?,
        listener: OnTwoLevelsListScreenDialogListener? = null,
    ): TwoLevelsListScreenDialog {
        mOnTwoLevelsListScreenDialogListener = listener
        mContext = context
        leftRv = getView(R.id.rv_left)
        leftRv?.setLayoutManager(LinearLayoutManager(context))
        leftRv?.adapter = leftAdapter

        rightRv = getView(R.id.rv_right)
        rightAdapter = TwoLevelsListScreenDialogRightAdapter()
        rightRv?.setLayoutManager(LinearLayoutManager(context))
        rightRv?.adapter = rightAdapter

        // Clicking a group makes it the selected one and swaps the right list to that group's
        // children.
        leftAdapter?.setOnItemClickListener { adapter: BaseQuickAdapter<Any?, BaseViewHolder?>?, view: View?, i: Int ->
            lastSelectItem = i
            upDataRight(lastSelectItem)
        }
        // This dialog handles child-view clicks in the right rows through its own
        // onItemChildClick.
        rightAdapter?.setOnItemChildClickListener(this)

        //重置
        getView<View>(R.id.btn_clean).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Clears the times and selection flags of every child in every group; the left
                // group selection is left as it is.
                mDataList?.forEach {
                    it.list?.forEach {
                        it.isSelector = false
                        it.endTime = ""
                        it.startTime = ""
                        it.showEndTime = ""
                        it.showStartTime = ""
                        // Only children of itemType 3 or 4 also lose their id, value and title.
                        if (it.itemType == 3 || it.itemType == 4) {
                            it.id = ""
                            it.value = ""
                            it.title = ""
                        }
                    }
                }
                rightAdapter?.notifyDataSetChanged()
            }
        })
        //确定
        getView<View>(R.id.btn_sure).setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {

                // Set when any group gives a warning; one warning is enough to keep the dialog
                // open.
                var isWarn = false
                mDataList?.forEach {
                    if (it.itemType == 2) {
                        // Only the first invalid entry of each group is reported
                        for (child in it.list) {
                            val startTime = child.startTime
                            val endTime = child.endTime

                            // A child with neither time set puts no time limit, so it passes.
                            if ((TextUtils.isEmpty(startTime)) && TextUtils.isEmpty(endTime)) {
                                continue
                            } else if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {

                                // Only one side is set, so the toast names the missing side under
                                // the group title.
                                if (TextUtils.isEmpty(startTime)) {
                                    ToastUtil.show(
                                        getDataListTitle(child.code) + " : " +
                                                String.format(
                                                    UIUtils.getString(R.string.crm_name_please_select_placeholder),
                                                    UIUtils.getString(R.string.crm_name_start_time)
                                                )
                                    )
                                } else {
                                    ToastUtil.show(
                                        getDataListTitle(child.code) + " : " +
                                                String.format(
                                                    UIUtils.getString(R.string.crm_name_please_select_placeholder),
                                                    UIUtils.getString(R.string.crm_name_end_time)
                                                )
                                    )
                                }
                            } else {
                                var isBefore: Boolean

                                try {
                                    // Both values are parsed with dateFormat, set here from the
                                    // child's own format types.
                                    setDateFormat(child.dateFormatType, child.dateFormatShowType)
                                    val dateStart = dateFormat.parse(startTime)
                                    val dateEnd = dateFormat.parse(endTime)

                                    // For contractTime, equal start and end pass, because only an
                                    // end earlier than the start fails. Every other code needs the
                                    // start to be strictly earlier, so picking the same value
                                    // twice triggers the 'greater or equal' toast below.
                                    isBefore = when (child.code) {
                                        "contractTime" -> {
                                            !dateEnd.before(dateStart)
                                        }
                                        else -> {
                                            dateStart.before(dateEnd)
                                        }
                                    }
                                } catch (e: ParseException) {
                                    LogUtils.e(e.message)
                                    // Text that cannot be parsed is logged and counted as valid,
                                    // so it never blocks the confirm.
                                    isBefore = true
                                }

                                if (isBefore) {
                                    continue
                                }

                                when (child.code) {
                                    "contractTime" -> {
                                        ToastUtil.show(
                                            getDataListTitle(child.code) + " : " +
                                                    UIUtils.getString(R.string.crm_name_the_start_time_cannot_be_greater_than_the_end_time)
                                        )
                                    }
                                    else -> {
                                        ToastUtil.show(
                                            getDataListTitle(child.code) + " : " +
                                                    UIUtils.getString(R.string.crm_name_the_start_time_cannot_be_greater_be_equal_to_than_the_end_time)
                                        )
                                    }
                                }
                            }
                            // Reached on a one-sided range or a wrong order; break ends only this
                            // group's loop, so later groups are still checked and can toast too.
                            isWarn = true
                            break
                        }
                    }
                }

                // A warning leaves the dialog open; otherwise the listener gets the list from
                // copyTwoLevelsListScreenList and the dialog closes.
                if (isWarn) {
                } else {
                    if (listener != null) {
                        listener.onSureClick(CRMDataUtils.copyTwoLevelsListScreenList(mDataList))
                    }
                    dismissDialog()
                }
            }
        })
        return this
    }

    /**
     * Looks up the first group whose code equals the given code and returns its title; an empty or
     * unmatched code gives "".
     */
    private fun getDataListTitle(code: String? = ""): String {
        if (TextUtils.isEmpty(code)) return ""
        mDataList?.forEach {
            if (code == it.code) return it.title
        }
        return ""
    }

    //更新之前所有的内容
    fun upLastAllData(mData: ArrayList<TwoLevelsListScreenItem>? = null): TwoLevelsListScreenDialog {
        // The left adapter holds the list returned by copyTwoLevelsListScreenList rather than the
        // caller's argument, and every later edit goes to that list.
        mDataList = CRMDataUtils.copyTwoLevelsListScreenList(mData)
        leftAdapter.setNewData(mDataList)
        mDataList?.let {
            // Picks the first group flagged isSelector; if none is flagged, lastSelectItem stays
            // as it was, 0 on a new dialog.
            for (index in 0 until it.size) {
                if (it[index].isSelector) {
                    lastSelectItem = index
                    break
                }
            }
        }
        upDataRight(lastSelectItem)
        return this@TwoLevelsListScreenDialog
    }

    /**
     * 刷新右边list
     */
    private fun upDataRight(position: Int) {
        // Stays empty when position is outside the group list, so the right list is cleared.
        var list: ArrayList<TwoLevelsListScreenItem> = ArrayList()
        mDataList?.forEachIndexed { index, it ->
            it.isSelector = position == index
            if (position == index) {
                list = it.list
            }
        }
        leftAdapter?.notifyDataSetChanged()
        rightAdapter?.setNewData(list)
    }

    /**
     * 展示时间选择器
     */
    private fun showTimePicker(
        position: Int,
        time: String? = "",
        dateFormatType: Int? = 1,
        dateFormatShowType: Int? = 1,
        isStart: Boolean = false
    ) {
        // This must run before the picker is built, because onTimeSelect and upDateSelectedDate
        // both use the formats it sets. Validation on confirm sets the format of each child again.
        setDateFormat(dateFormatType, dateFormatShowType)
        var calendar: Calendar? = null
        var isDay: Boolean = true
        var isHour: Boolean = true
        var isMinute: Boolean = true
        var isSecond: Boolean = false

        // dateFormatShowType picks the picker columns. 0 adds seconds, 2 drops hour and minute, 3
        // also drops the day, and 4 keeps the day. Both 3 and 4 seed the calendar from
        // CRMTimeUtils.getBeginDayOfMonth; any other value leaves day, hour and minute with no
        // seeded calendar.
        when (dateFormatShowType) {
            //年月日时分秒
            0 -> {
                isSecond = true
            }
            //年月日
            2 -> {
                isHour = false
                isMinute = false
            }
            //年月
            3 -> {
                calendar = Calendar.getInstance()
                calendar?.time = CRMTimeUtils.getBeginDayOfMonth()
                isDay = false
                isHour = false
                isMinute = false
            }
            //年月日
            4 -> {
                calendar = Calendar.getInstance()
                calendar?.time = CRMTimeUtils.getBeginDayOfMonth()
                isHour = false
                isMinute = false
            }
            else -> {
            }
        }
        // The column flags and the optional seeded calendar are passed to the builder by position.
        val easyTimePickerViewBuilder = EasyTimePickerView.newDateTimeInstance(
            mContext,
            true,
            true,
            isDay,
            isHour,
            isMinute,
            isSecond,
            calendar,
            null,
            null
        )
        val easyTimePickerView = easyTimePickerViewBuilder.setOptionsSelectListener(object : OnTimeSelectListener {
            // The row is looked up by the position captured when the picker opened. Its stored
            // text is written with dateFormat and its shown text with showDateFormat, both read
            // from the fields at the moment of selection.
            override fun onTimeSelect(date: Date?, v: View?) {
                if (rightAdapter != null) {
                    val item = rightAdapter!!.data[position] as TwoLevelsListScreenItem
                    if (isStart) {
                        item.startTime = dateFormat.format(date) ?: ""
                        item.showStartTime = showDateFormat.format(date) ?: ""
                    } else {
                        item.endTime = dateFormat.format(date) ?: ""
                        item.showEndTime = showDateFormat.format(date) ?: ""
                    }
                    rightAdapter?.notifyDataSetChanged()
                }
            }
        })
        try {
            // An existing value is parsed with the just-set dateFormat to preselect the picker; an
            // empty value or a failure, which is only logged, leaves the picker on its default
            // date.
            if (!TextUtils.isEmpty(time) && null != easyTimePickerView) {
                easyTimePickerView.upDateSelectedDate(
                    CRMTimeUtils.strCurrentToDateAndDateFormat(
                        time,
                        dateFormat
                    )
                )
            }
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }

        easyTimePickerView?.showDialog()
    }

    /**
     * 设置时间格式
     */
    private fun setDateFormat(dateFormatType: Int? = 1, dateFormatShowType: Int? = 1) {
        // Maps a format type to a pattern: 0 gives seconds, 2 gives day, 3 gives year and month
        // with slashes, 4 gives day with slashes, and null or any other value falls back to
        // minutes. For example, type 0 with show type 2 stores seconds but shows only the date.
        dateFormat = when (dateFormatType) {
            //时分秒
            0 -> SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            //年月日
            2 -> SimpleDateFormat("yyyy-MM-dd")
            //年月
            3 -> SimpleDateFormat("yyyy/MM")
            //年月日
            4 -> SimpleDateFormat("yyyy/MM/dd")
            else -> SimpleDateFormat("yyyy-MM-dd HH:mm")
        }
        showDateFormat = when (dateFormatShowType) {
            //时分秒
            0 -> SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            //年月日
            2 -> SimpleDateFormat("yyyy-MM-dd")
            //年月
            3 -> SimpleDateFormat("yyyy/MM")
            //年月日
            4 -> SimpleDateFormat("yyyy/MM/dd")
            else -> SimpleDateFormat("yyyy-MM-dd HH:mm")
        }
    }

    /**
     * Nothing to release when the dialog is recycled.
     */
    override fun onRecycleDialog() {}
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            // Single choice within the current group: the clicked row is flagged and all other
            // rows are cleared.
            R.id.cl_root -> {
                if (rightAdapter == null) return
                rightAdapter!!.data.forEachIndexed { index, compareType ->
                    (rightAdapter!!.data[index] as TwoLevelsListScreenItem).isSelector = position == index
                }
                rightAdapter?.notifyDataSetChanged()
            }
            //开始时间
            R.id.ll_start_time -> {
                if (rightAdapter == null) return
                // Opens the picker for the row's start time, preset from its current startTime and
                // configured by its own format types.
                showTimePicker(
                    position = position,
                    rightAdapter?.data?.get(position)?.startTime,
                    rightAdapter?.data?.get(position)?.dateFormatType,
                    rightAdapter?.data?.get(position)?.dateFormatShowType,
                    isStart = true
                )
            }
            //结束时间
            R.id.ll_end_time -> {
                if (rightAdapter == null) return
                // Same as the start case, but the picked value goes to endTime and showEndTime.
                showTimePicker(
                    position = position,
                    rightAdapter?.data?.get(position)?.endTime,
                    rightAdapter?.data?.get(position)?.dateFormatType,
                    rightAdapter?.data?.get(position)?.dateFormatShowType,
                    isStart = false
                )
            }
            //跳转数据
            R.id.ll_person_in_charge -> {
                if (rightAdapter == null) return
                // Passes the clicked row's code and the data list to the listener, then closes; no
                // validation runs on this path.
                mOnTwoLevelsListScreenDialogListener?.onJumpToRadioClick(
                    rightAdapter?.data?.get(position)?.code,
                    CRMDataUtils.copyTwoLevelsListScreenList(mDataList)
                )
                dismissDialog()
            }
        }
    }


    companion object {
        /**
         * Only builds the dialog; init must still be called before the views or listeners are
         * used.
         */
        fun newInstance(context: Context?): TwoLevelsListScreenDialog {
            return TwoLevelsListScreenDialog(context)
        }
    }
}
