/*
 * Shows a bottom-sheet filter for contracts and turns the user's picks into request fields.
 * `show()` builds the dialog and three tag lists: contract status, ownership, and quick date
 * ranges. It also sets up two chained date pickers for a custom start and end date. The
 * constructor positions `p0`, `p1`, `p2` and `customDate` restore the earlier picks. Confirm
 * writes the current picks back into those fields and passes them to the listener, and
 * `getReqPersonalData` later maps the same fields into a `ReqPersonalData`. A quick date range and
 * a custom date range exclude each other: picking one clears the other.
 */
package com.telneria.xqy.ui.contract.mycontract

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.telneria.signsdk.R
import com.telneria.xqy.models.jsondata.allfiles.ReqPersonalData
import com.telneria.xqy.ui.contract.Tag
import com.blankj.utilcode.util.SizeUtils
import com.telneria.commonHrm.utils.ScreenUtils
import com.telneria.xqy.util.StringUtils
import com.telneria.xqy.util.ToastUtils
import com.telneria.xqy.util.fontGraySelector
import com.telneria.xqy.util.fontWhiteSelector
import com.telneria.xqy.util.fontSelector
import com.telneria.xqy.util.selector
import com.telneria.xqy.util.setGraySelector3
import com.telneria.xqy.util.setThemeSelector3
import com.telneria.xqy.util.shape
import com.contrarywind.view.WheelView
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * @description 合同筛选 dialog
 */
class ContractFilterDialog(
    val activity: Context, // activity
    val t0: Int, // 合同类型
    t1: Int,
    var p0: Int, // 合同状态 tag position
    var p1: Int, // 所属我的/全部 tag position
    var p2: Int, // 发起时间 tag position
    var customDate: ArrayList<String>?, // 自定义开始时间 和 结束时间
    val listener: OnConfirmClickListener? = null
) {

    /**
     * Parsed custom dates. `dateStart` becomes the earliest day the end picker allows, and
     * `dateEnd` is checked against each newly picked start; `resetCustomTime` sets both to null.
     */
    var dateStart: Date? = null
    var dateEnd: Date? = null
    var dialogPlus: DialogPlus? = null

    /**
     * A `yyyy-MM-dd` string for the day before now. It must be declared above `issueTimeTags`,
     * because Kotlin runs property initializers in order and those tags join this string into
     * their values.
     */
    private val yesToday = getDate(-1)

    /**
     * Both pickers are rebuilt on every tap of their date label and kept here, so the buttons
     * inside each picker's layout can call `returnData` or `dismiss` on the current instance.
     */
    var pvStartTime: TimePickerView? = null
    var pvEndTime: TimePickerView? = null
    /**
     * Creates and shows the dialog, wires all views to the shared state, and returns this instance
     * so calls can be chained.
     */
    fun show(): ContractFilterDialog {
        val dp2px: Int = SizeUtils.dp2px(6f)
        dialogPlus = DialogPlus.newDialog(activity)
            .setGravity(Gravity.BOTTOM)
            .setContentBackgroundResource(android.R.color.transparent)
            .setContentHolder(ViewHolder(R.layout.xqy_dialog_contract_filter))
            .setMargin(dp2px, 0, dp2px, dp2px)
            .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            .setContentHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            .setCancelable(true)
            .create()
        // If the content holder is missing, the dialog is still shown but no listeners are wired,
        // so its controls do nothing.
        val holderView = dialogPlus?.holderView
        if (holderView == null) {
            dialogPlus?.show()
            return this
        }
        // The top padding is one sixth of the screen height. Clicks that reach the holder view
        // itself, such as on that padding, close the dialog through the listener below.
        holderView.setPadding(
            0, ScreenUtils.getScreenHeight(activity) / 6, 0,
            0
        )
        holderView.setOnClickListener { dimiss() }
        val linearLayout = holderView.findViewById<View>(R.id.linear_layout)
        linearLayout.shape().colorRes(R.color.white).radius(30f).setBackground()
        val btnConfirm = holderView.findViewById<Button>(R.id.btn_confirm)
        btnConfirm.selector().colorRes(R.color.xqy_5677F6).radius(10f).editRipple().setBackground()
        btnConfirm.fontWhiteSelector()
        val btnReset = holderView.findViewById<Button>(R.id.btn_reset)
        btnReset.selector().colorRes(R.color.xqy_F4F6F9).radius(10f).editRipple().setBackground()
        btnReset.fontGraySelector()
        // ******************* 合同状态 tag ********************
        val stateAdapter = TagAdapter(contractStateTags)
        // ******************* 所属我的/全部 tag ********************
        val belongAdapter = TagAdapter(dataStateTags)
        // ******************* 合同开始时间 tag ********************
        val issueTimeAdapter = TagAdapter(issueTimeTags)

        val tvContractState = holderView.findViewById<View>(R.id.tv_contract_state)
        val quickAccessView = holderView.findViewById<RecyclerView>(R.id.rv)
        // For contract types whose status list is empty, the status title and list are hidden.
        // `p0` is then never applied, and confirm sends a null status tag.
        if (contractStateTags.isEmpty()) {
            tvContractState.visibility = View.GONE
            quickAccessView.visibility = View.GONE
        } else {
            tvContractState.visibility = View.VISIBLE
            quickAccessView.visibility = View.VISIBLE
            initConditionTagView(quickAccessView)
            stateAdapter.setOnItemClickListener { adapter, view, position ->
                stateAdapter.curPosition = position
            }
            quickAccessView.adapter = stateAdapter
            // The restored position is applied after the adapter is attached, so the earlier
            // status choice shows when the dialog opens.
            stateAdapter.curPosition = p0
        }

        val dataStateView = holderView.findViewById<RecyclerView>(R.id.rv_2)
        initConditionTagView(dataStateView)
        belongAdapter.setOnItemClickListener { adapter, view, position ->
            belongAdapter.curPosition = position
        }
        dataStateView.adapter = belongAdapter
        // `p1` indexes `dataStateTags` directly, both here and on confirm.
        belongAdapter.curPosition = p1
        // 签署时间
        val issueTimeView = holderView.findViewById<RecyclerView>(R.id.rv_3)
        val tvStartDate = holderView.findViewById<TextView>(R.id.tv_start_date)
        val tvEndDate = holderView.findViewById<TextView>(R.id.tv_end_date)
        val llDate = holderView.findViewById<View>(R.id.ll_date)
        initConditionTagView(issueTimeView)
        // 默认时间选择框
        tvStartDate.fontSelector().colorRes(R.color.xqy_90A4BE).selectedColorRes(R.color.xqy_4C78FF).setColor()
        tvEndDate.fontSelector().colorRes(R.color.xqy_90A4BE).selectedColorRes(R.color.xqy_4C78FF).setColor()
        llDate.selector()
            .colorRes(R.color.white)
            .radius(8f)
            .strokeRes(.5f, R.color.xqy_DFE5EE)
            .editRipple()
            .editSelected()
            .colorRes(R.color.xqy_1A4C78FF)
            .radius(8f)
            .strokeRes(.5f, R.color.xqy_4C78FF)
            .setBackground()
        // Picking a quick range clears any custom dates. Confirm then takes the branch where
        // neither date label is selected and uses this tag.
        issueTimeAdapter.setOnItemClickListener { adapter, view, position ->
            issueTimeAdapter.curPosition = position
            // 重置自定义时间
            resetCustomTime(tvStartDate, tvEndDate, llDate)
        }
        issueTimeView.adapter = issueTimeAdapter
        // `p2` can be -1, meaning a custom range was last confirmed, so no quick tag starts
        // highlighted.
        issueTimeAdapter.curPosition = p2
        // 自定义时间还原
        if (customDate != null) {
            if (!customDate.isNullOrEmpty() && customDate?.get(0) != null) {
                tvStartDate.text = customDate?.get(0)
                tvStartDate.isSelected = true
                dateStart = StringUtils.strToDate(tvStartDate.text.toString(), "yyyy-MM-dd")
            }
            if ((customDate?.size ?: 0) > 1 && customDate?.get(1) != null) {
                tvEndDate.text = customDate?.get(1)
                tvEndDate.isSelected = true
                dateEnd = StringUtils.strToDate(tvEndDate.text.toString(), "yyyy-MM-dd")
            }
            llDate.isSelected = tvStartDate.isSelected && tvEndDate.isSelected
        }

        // 时间选择器
        tvStartDate.setOnClickListener {
            // The start picker's upper bound is now, and its lower bound is the fixed calendar
            // value set just below.
            val selectedDate: Calendar = Calendar.getInstance()
            val startDate: Calendar = Calendar.getInstance()
            startDate[2014, 1] = 23
            // Set to the preview label of the start date inside the picker layout. The time-change
            // listener writes each wheel position into it, so the preview follows the wheel before
            // confirm.
            var tvCurDate: TextView? = null
            val format = SimpleDateFormat("yyyy-MM-dd")
            pvStartTime = TimePickerBuilder(activity,
                OnTimeSelectListener { date, v ->
                    tvStartDate.text = format.format(date)
                    tvStartDate.isSelected = true
                    // A custom start date cancels the quick-range highlight, keeping the two ways
                    // of choosing a range exclusive.
                    issueTimeAdapter.curPosition = -1
                    dateStart = date
                    // Both dates are formatted to `yyyy-MM-dd` and parsed back, which drops the
                    // time of day. If the whole-day difference between end and start is negative,
                    // the end label is reset. Example: an end two days before the new start gives
                    // -172800000 / 86400000 = -2, which is less than 0.
                    dateEnd?.let {
                        val sdf = SimpleDateFormat("yyyy-MM-dd")
                        val dateStr1 = sdf.format(it)
                        val dateFmt1 = StringUtils.strToDate(dateStr1, "yyyy-MM-dd")
                        val dateStr2 = sdf.format(date)
                        val dateFmt2 = StringUtils.strToDate(dateStr2, "yyyy-MM-dd")
                        if ((dateFmt1.time - dateFmt2.time) / (1000 * 60 * 60 * 24) < 0) {
                            tvEndDate.text = "结束时间"
                            tvEndDate.isSelected = false
                        }
                    }
                    llDate.isSelected = tvStartDate.isSelected && tvEndDate.isSelected
                })
                .setDate(selectedDate)
                .setRangDate(startDate, selectedDate)
                .isCyclic(false)
                .setDividerColor(ContextCompat.getColor(activity, R.color.xqy_aeaeae))
                .setTextColorOut(ContextCompat.getColor(activity, R.color.xqy_959BA6))
                .setTextColorCenter(ContextCompat.getColor(activity, R.color.xqy_black))
                .setContentTextSize(23)
                .setDividerType(WheelView.DividerType.FILL)
                .setLineSpacingMultiplier(2f)
                .setItemVisibleCount(3)
                .setLayoutRes(
                    R.layout.xqy_dialog_issue_time_picker
                ) { view: View ->
                    val linearLayout1 = view.findViewById<View>(R.id.linear_layout)
                    linearLayout1.shape().colorRes(R.color.white).radius(30f).setBackground()
                    val tvStartDate2 = view.findViewById<TextView>(R.id.tv_start_date)
                    val tvEndDate2 = view.findViewById<TextView>(R.id.tv_end_date)
                    tvStartDate2.fontSelector().colorRes(R.color.xqy_90A4BE).selectedColorRes(R.color.xqy_4C78FF)
                        .setColor()
                    tvEndDate2.fontSelector().colorRes(R.color.xqy_90A4BE).selectedColorRes(R.color.xqy_4C78FF)
                        .setColor()
                    tvStartDate2.selector()
                        .colorRes(R.color.white)
                        .radius(8f)
                        .strokeRes(.5f, R.color.xqy_DFE5EE)
                        .editRipple()
                        .editSelected()
                        .colorRes(R.color.xqy_1A4C78FF)
                        .radius(8f)
                        .strokeRes(.5f, R.color.xqy_4C78FF)
                        .setBackground()
                    tvEndDate2.selector()
                        .colorRes(R.color.white)
                        .radius(8f)
                        .strokeRes(.5f, R.color.xqy_DFE5EE)
                        .editSelected()
                        .colorRes(R.color.xqy_1A4C78FF)
                        .strokeRes(.5f, R.color.xqy_4C78FF)
                        .setBackground()
                    // The picker opens on the start tab. Both preview labels copy the main
                    // dialog's current text, and `tvCurDate` is pointed at the start preview.
                    tvStartDate2.isSelected = true
                    tvEndDate2.isSelected = false
                    tvStartDate2.text = tvStartDate.text
                    tvEndDate2.text = tvEndDate.text
                    tvCurDate = tvStartDate2
                    // An empty listener makes tapping the tab that is already active do nothing.
                    tvStartDate2.setOnClickListener { }
                    // Switching to the end tab works by clicking the main dialog's end label,
                    // which builds and shows the end picker, and then closing this picker.
                    tvEndDate2.setOnClickListener {
                        tvEndDate.performClick()
                        pvStartTime?.dismiss()
                    }
                    val tvSubmit = view.findViewById<TextView>(R.id.tv_dialog_positive)
                    val tvCancel = view.findViewById<TextView>(R.id.tv_dialog_negative)
                    tvSubmit.selector().colorRes(R.color.xqy_5677F6).radius(10f).editRipple().setBackground()
                    tvSubmit.fontWhiteSelector()
                    tvCancel.selector().colorRes(R.color.xqy_F4F6F9).radius(10f).editRipple().setBackground()
                    tvCancel.fontGraySelector()
                    // `returnData` sends the wheel's date to the `OnTimeSelectListener` above. If
                    // no end date has been chosen yet, the end picker opens next, so the user is
                    // led from start to end.
                    tvSubmit.setOnClickListener {
                        pvStartTime?.returnData()
                        if (!tvEndDate.isSelected) {
                            tvEndDate.performClick()
                        }
                        pvStartTime?.dismiss()
                    }
                    tvCancel.setOnClickListener { v: View? ->
                        pvStartTime?.dismiss()
                    }
                }
                .setTimeSelectChangeListener { date -> tvCurDate?.text = format.format(date) }
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setLabel("", "", "", "", "", "")
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build()
            pvStartTime?.show()
        }

        // The end picker allows dates from the chosen start, or from now if no start is set, up to
        // now. This keeps the end date from falling before the start. With no start chosen, the
        // only selectable day is today.
        tvEndDate.setOnClickListener {
            val startCal = if (dateStart == null) {
                Calendar.getInstance()
            } else {
                val calendar1 = Calendar.getInstance()
                calendar1.time = dateStart
                calendar1
            }
            val endCal = Calendar.getInstance()
            var tvCurDate: TextView? = null
            val format = SimpleDateFormat("yyyy-MM-dd")
            // Picking an end date cancels the quick-range highlight. The date box becomes selected
            // once both labels are selected.
            pvEndTime = TimePickerBuilder(activity,
                OnTimeSelectListener { date, v ->
                    tvEndDate.text = format.format(date)
                    tvEndDate.isSelected = true
                    issueTimeAdapter.curPosition = -1
                    dateEnd = date
                    llDate.isSelected = tvStartDate.isSelected && tvEndDate.isSelected
                })
                .setDate(endCal)
                .setRangDate(startCal, endCal)
                .isCyclic(false)
                .setDividerColor(ContextCompat.getColor(activity, R.color.xqy_aeaeae))
                .setTextColorOut(ContextCompat.getColor(activity, R.color.xqy_959BA6))
                .setTextColorCenter(ContextCompat.getColor(activity, R.color.xqy_black))
                .setDividerType(WheelView.DividerType.FILL)
                .setLayoutRes(
                    R.layout.xqy_dialog_issue_time_picker
                ) { view: View ->
                    val linearLayout12 = view.findViewById<View>(R.id.linear_layout)
                    linearLayout12.shape().colorRes(R.color.white).radius(30f).setBackground()
                    val tvStartDate2 = view.findViewById<TextView>(R.id.tv_start_date)
                    val tvEndDate2 = view.findViewById<TextView>(R.id.tv_end_date)
                    tvStartDate2.fontSelector().colorRes(R.color.xqy_90A4BE).selectedColorRes(R.color.xqy_4C78FF)
                        .setColor()
                    tvEndDate2.fontSelector().colorRes(R.color.xqy_90A4BE).selectedColorRes(R.color.xqy_4C78FF)
                        .setColor()
                    tvStartDate2.selector()
                        .colorRes(R.color.white)
                        .radius(8f)
                        .strokeRes(.5f, R.color.xqy_DFE5EE)
                        .editSelected()
                        .colorRes(R.color.xqy_1A4C78FF)
                        .strokeRes(.5f, R.color.xqy_4C78FF)
                        .setBackground()
                    tvEndDate2.selector()
                        .colorRes(R.color.white)
                        .radius(8f)
                        .strokeRes(.5f, R.color.xqy_DFE5EE)
                        .editSelected()
                        .colorRes(R.color.xqy_1A4C78FF)
                        .strokeRes(.5f, R.color.xqy_4C78FF)
                        .setBackground()
                    // The mirror of the start picker: the end tab is active and the wheel updates
                    // the end preview.
                    tvStartDate2.isSelected = false
                    tvEndDate2.isSelected = true
                    tvStartDate2.text = tvStartDate.text
                    tvEndDate2.text = tvEndDate.text
                    tvCurDate = tvEndDate2
                    tvEndDate2.setOnClickListener { }
                    // Tapping the start tab hands over to the start picker through the main
                    // dialog's start label.
                    tvStartDate2.setOnClickListener {
                        tvStartDate.performClick()
                        pvEndTime?.dismiss()
                    }
                    val tvSubmit = view.findViewById<TextView>(R.id.tv_dialog_positive)
                    val tvCancel = view.findViewById<TextView>(R.id.tv_dialog_negative)
                    tvSubmit.setThemeSelector3()
                    tvSubmit.fontWhiteSelector()
                    tvCancel.setGraySelector3()
                    tvCancel.fontGraySelector()

                    // Sends the end date, then opens the start picker if no start has been chosen
                    // yet.
                    tvSubmit.setOnClickListener {
                        pvEndTime?.returnData()
                        if (!tvStartDate.isSelected) {
                            tvStartDate.performClick()
                        }
                        pvEndTime?.dismiss()
                    }
                    tvCancel.setOnClickListener { v: View? ->
                        pvEndTime!!.dismiss()
                    }
                }
                .setTimeSelectChangeListener { date ->
                    tvCurDate?.text = format.format(date)
                }
                .setContentTextSize(23)
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setLineSpacingMultiplier(2f)
                .setItemVisibleCount(3)
                .setLabel("", "", "", "", "", "")
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build()
            pvEndTime?.show()
        }

        // Three cases decide the date filter. If neither date is selected, the quick tag at the
        // adapter position is used and `customDate` is cleared; a position of -1 gives a null tag
        // through `getOrNull`. If only one date is selected, a toast names the missing one and
        // nothing is saved. If both are selected, `p2` becomes -1 and the two label texts become
        // `customDate`.
        btnConfirm.setOnClickListener {
            var issueTimeTag: Tag? = null
            if (!tvStartDate.isSelected && !tvEndDate.isSelected) {
                p2 = issueTimeAdapter.curPosition
                issueTimeTag = issueTimeTags.getOrNull(p2)
                issueTimeTag?.position = p2
                customDate = null
            } else if (!tvStartDate.isSelected) {
                ToastUtils.showInfo("请选择开始时间")
                return@setOnClickListener
            } else if (!tvEndDate.isSelected) {
                ToastUtils.showInfo("请选择结束时间")
                return@setOnClickListener
            } else {
                p2 = -1
                customDate = arrayListOf(tvStartDate.text.toString(), tvEndDate.text.toString())
            }
            // The status and ownership positions are saved into the fields so `getReqPersonalData`
            // and a later reopen can read them. Each tag is also given its position before it goes
            // to the listener. The dialog is not dismissed here.
            p0 = stateAdapter.curPosition
            val t1 = contractStateTags.getOrNull(p0)
            t1?.position = p0
            p1 = belongAdapter.curPosition
            val t2 = dataStateTags[p1]
            t2.position = p1
            listener?.onConfirmClick(this@ContractFilterDialog, t1, t2, issueTimeTag, customDate)
        }
        // Resets every view and field to defaults: the first status and ownership tags, no quick
        // range and no custom dates. The listener is told through `onReset`, and the dialog stays
        // open.
        btnReset.setOnClickListener {
            stateAdapter.curPosition = 0
            belongAdapter.curPosition = 0
            issueTimeAdapter.curPosition = -1
            // 重置自定义时间
            resetCustomTime(tvStartDate, tvEndDate, llDate)
            p0 = 0
            p1 = 0
            p2 = -1
            customDate = null
            listener?.onReset(
                this@ContractFilterDialog, p0,
                p1, p2, customDate
            )
        }
        holderView.findViewById<View>(R.id.iv_close).setOnClickListener { dimiss() }
        dialogPlus?.show()
        return this
    }

    /**
     * 重置自定义时间
     */
    fun resetCustomTime(tvStartDate: TextView, tvEndDate: TextView, llDate: View) {
        dateStart = null
        dateEnd = null
        tvStartDate.text = "开始时间"
        tvStartDate.isSelected = false
        tvEndDate.text = "结束时间"
        tvEndDate.isSelected = false
        llDate.isSelected = false
    }

    /**
     * Fills the given request, or a new one when null, from the saved fields. The status is an
     * empty string when the status list is empty. A custom range takes priority over a quick tag.
     * A quick tag's value is split on the comma into start and end, so "a,b" gives a start of "a"
     * and an end of "b". If neither applies, the request's dates are left as they were.
     */
    fun getReqPersonalData(reqPersonalData: ReqPersonalData? = null): ReqPersonalData {
        var rpd = reqPersonalData
        if (rpd == null) {
            rpd = ReqPersonalData()
        }
        rpd.contractStatus = contractStateTags.getOrNull(p0)?.value ?: ""
        rpd.belongStatus = dataStateTags[p1].value
        if (customDate != null) { // 自定义的情况
            rpd.startDate = customDate?.get(0)
            rpd.endDate = customDate?.get(1)
        } else if (-1 != p2 && !TextUtils.isEmpty(issueTimeTags[p2].value)) {
            val dateSplit = issueTimeTags[p2].value.split(",")
            rpd.startDate = dateSplit[0]
            rpd.endDate = dateSplit[1]
        }
        return rpd
    }

    /**
     * Closes the dialog if it has been created; otherwise it does nothing.
     */
    fun dimiss() {
        dialogPlus?.dismiss()
    }

    /**
     * Returns false when the dialog was never created.
     */
    fun isShowing(): Boolean {
        return dialogPlus?.isShowing ?: false
    }

    /**
     * Callbacks for confirm and reset. `onReset` has an empty default body, so implementers only
     * have to supply `onConfirmClick`.
     */
    interface OnConfirmClickListener {
        fun onConfirmClick(
            dialog: ContractFilterDialog?,
            statusTag: Tag?,
            belongTag: Tag?,
            issueTimeTag: Tag?,
            customDate: ArrayList<String>?
        )

        fun onReset(
            dialog: ContractFilterDialog?, statePosition: Int,
            belongPosition: Int, issueTimePosition: Int, customDate: ArrayList<String>?
        ) {
        }
    }

    /**
     * 合同状态 tags
     * @return List<Tag>
     */

    private fun getStateTags(): List<Tag> {
        // Builds the status list from `t0`. Values 3 and 5 give an empty list, which hides the
        // status section. Values 1 and 2 give three tags. Any other value gives the full list of
        // ten. The first tag always has an empty value, which stands for all states.
        val stateTags: List<Tag>
        if (3 == t0 || 5 == t0) {
            stateTags = mutableListOf()
        } else if (1 == t0 || 2 == t0) {
            stateTags = listOf(
                Tag("全部状态", ""),
                Tag("填写中", "0"),
                Tag("签署中", "1")
            )
        } else {
            stateTags = listOf(
                Tag("全部状态", ""),
                Tag("审批中", "-1"),
                Tag("填写中", "0"),
                Tag("签署中", "1"),
                Tag("签署完成", "2"),
                Tag("已失效", "4"),
                Tag("已撤回", "5"),
                Tag("已退回", "6"),
                Tag("逾期未签", "7"),
                Tag("审批拒绝", "-2")
            )
        }
        return stateTags
    }

    /**
     * Built once when the dialog is created, so `t0` fixes the status choices for the dialog's
     * whole life.
     */
    val contractStateTags = getStateTags()

    val dataStateTags = listOf<Tag>(
        Tag("全部状态", ""),
        Tag("转移给我的", "2"),
        Tag("授权给我的", "3")
    )

    /**
     * Each value is "start,end" in `yyyy-MM-dd` form, ending the day before now. These strings are
     * fixed when the dialog is created, and `getReqPersonalData` splits them on the comma.
     */
    val issueTimeTags = listOf(
        Tag("最近三天", getDate(-3) + "," + yesToday),
        Tag("最近一周", getDate(-7) + "," + yesToday),
        Tag("最近一月", getMonth(-1) + "," + yesToday)
    )

    // 获得今天之前/之后的日期
    private fun getDate(amount: Int = 0): String {
        // Moves the current day by `amount` days and formats the result; for example, -3 gives
        // three days before today.
        val format = SimpleDateFormat("yyyy-MM-dd")
        val toDay = Calendar.getInstance()
        toDay.add(Calendar.DAY_OF_MONTH, amount)
        return format.format(toDay.time)
    }

    private fun getMonth(amount: Int): String {
        // Moves the date by whole months. `Calendar` clamps the day of the month when the target
        // month is shorter, for example from the 31st to the 30th.
        val format = SimpleDateFormat("yyyy-MM-dd")
        val now = Calendar.getInstance()
        now.add(Calendar.MONTH, amount)
        return format.format(now.time)
    }

    private fun getYear(amount: Int): String {
        val format = SimpleDateFormat("yyyy-MM-dd")
        val now = Calendar.getInstance()
        now.add(Calendar.YEAR, amount)
        return format.format(now.time)
    }

    companion object {
        const val CONTRACT_CONDITION_P0 = "CONTRACT_CONDITION_P0"
        const val CONTRACT_CONDITION_P1 = "CONTRACT_CONDITION_P1"
        const val CONTRACT_CONDITION_P2 = "CONTRACT_CONDITION_P2"
        const val CONTRACT_CONDITION_DATE = "CONTRACT_CONDITION_DATE"
    }

}
