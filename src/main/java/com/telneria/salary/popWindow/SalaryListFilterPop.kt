/*
 * Shows a full-screen popup where the user filters a salary list by year, payslip type and payslip
 * status, and hands the chosen filter back through a callback. The popup base calls initAttributes
 * and initViews to build the views; initData must then be called with a FilterType so the year
 * picker and the two single-choice grids start from its values. The year is written into that same
 * FilterType whenever the picker moves, while type and status stay in the two adapters until
 * confirm copies them over. Confirm passes the updated FilterType to the listener and closes the
 * popup.
 */
package com.telneria.salary.popWindow

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telneria.commonHrm.base.BaseApplication
import com.telneria.commonHrm.view.easypop.BasePopup
import com.telneria.salary.R
import com.telneria.salary.model.FilterType
import com.telneria.salary.model.PayslipStatus
import com.telneria.salary.model.PayslipType
import com.telneria.salary.model.State
import com.telneria.social.util.ScreenUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import java.util.Date

/**
 * Acts as the click listener for the close and confirm buttons, so onClick tells them apart by
 * view id.
 */
class SalaryListFilterPop : BasePopup<SalaryListFilterPop>(), View.OnClickListener {
    private val TAG = SalaryListFilterPop::class.java.simpleName
    private var listener: OnSalaryListFilterListener? = null
    private lateinit var iv_close: ImageView
    private lateinit var btn_confirm: Button
    private lateinit var recyclerView1 : RecyclerView
    private lateinit var recyclerView2 : RecyclerView
    private lateinit var listItemAdapter1: ListItemAdapter1
    private lateinit var listItemAdapter2: ListItemAdapter2
    /**
     * Holds the caller's object itself, set by initData and changed in place by the year picker
     * and by confirm.
     */
    private lateinit var filterType: FilterType
    private lateinit var np_year_picker: NumberPicker

    companion object {
        fun create(): SalaryListFilterPop {
            return SalaryListFilterPop()
        }
    }

    /**
     * Sets up the popup window itself: the layout, full-screen size, the input-method animation,
     * closing on outside touch, and a black dim behind the content at 0.2.
     */
    override fun initAttributes() {
        setContentView(R.layout.select_salary_filer_pop)
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setAnimationStyle(android.R.style.Animation_InputMethod)
        setFocusAndOutsideEnable(true)
        setBackgroundDimEnable(true)/*背景昏暗*/
        setDimValue(0.2f)/*昏暗值*/
        setDimColor(Color.BLACK)
    }

    override fun initViews(view: View?, popup: SalaryListFilterPop?) {
        // Tapping the cover view outside the panel closes the popup without reporting a filter.
        findViewById<View>(R.id.view_cover).setOnClickListener { dismiss() }
        iv_close = findViewById(R.id.iv_close)
        btn_confirm = findViewById(R.id.btn_confirm)
        iv_close.setOnClickListener(this)
        btn_confirm.setOnClickListener(this)
        recyclerView1 = findViewById(R.id.recyclerView1)
        // Both grids use four columns, so the three options of each list fit on one row.
        recyclerView1.layoutManager = GridLayoutManager(BaseApplication.application,4)
        recyclerView1.setPadding(0,0,0,0)

        recyclerView2 = findViewById(R.id.recyclerView2)
        recyclerView2.layoutManager = GridLayoutManager(BaseApplication.application,4)
        recyclerView2.setPadding(0,0,0,0)
    }

    /**
     * The options for the type grid, with the "all" entry first; each State pairs the stored value
     * with the text shown.
     */
    private fun getStateList1() = arrayListOf<State>().apply {
        add(State(PayslipType.QUAN_BU.value, PayslipType.QUAN_BU.desc))
        add(State(PayslipType.GONG_ZI.value, PayslipType.GONG_ZI.desc))
        add(State(PayslipType.NIAN_ZHONG_JIANG.value, PayslipType.NIAN_ZHONG_JIANG.desc))
    }

    private fun getStateList2() = arrayListOf<State>().apply {
        add(State(PayslipStatus.QUAN_BU.value, PayslipStatus.QUAN_BU.desc))
        add(State(PayslipStatus.DAI_QIAN_SHOU.value, PayslipStatus.DAI_QIAN_SHOU.desc))
        add(State(PayslipStatus.YI_QIAN_SHOU.value, PayslipStatus.YI_QIAN_SHOU.desc))
    }

    /**
     * Must run after initViews, since it uses the recycler views that initViews looks up, and
     * before the user can press confirm, which reads filterType.
     */
    fun initData(type: FilterType) {
        filterType = type
        //1、设置年份选择器
        initYearPicker(type.year)
        //2、设置工资条类型单选
        listItemAdapter1 = ListItemAdapter1(getStateList1())
        // Marks the type the caller passed in as selected; the adapter otherwise starts on the
        // "all" value.
        listItemAdapter1.setSelectType(type.payType)
        recyclerView1.adapter = listItemAdapter1
        //3、设置工资条状态单选
        listItemAdapter2 = ListItemAdapter2(getStateList2())
        listItemAdapter2.setSelectType(type.payslipStatus)
        recyclerView2.adapter = listItemAdapter2
    }

    /**
     * Sets the wheel to cover every year from 1970 up to the current year and to start on
     * selectYear; the text view above it mirrors the wheel.
     */
    private fun initYearPicker(selectYear: String) {
        // Date.year counts years from 1900, so adding 1900 gives the calendar year.
        val currentYear = Date().year + 1900
        val tvCurrentYear = findViewById<TextView>(R.id.tv_current_year)
        np_year_picker = findViewById(R.id.np_year_picker)
        setNumberPickerDividerColor(np_year_picker)
        np_year_picker.minValue = 1970
        np_year_picker.maxValue = currentYear
        // Index it maps to the text of year 1970 + it, so index 0 is "1970" and the last index,
        // currentYear - 1970, is the current year, one label for each value from minValue to
        // maxValue.
        val array = Array(currentYear - 1970 + 1) { "${1970 + it}" }
        np_year_picker.displayedValues = array
        // selectYear must be a number in text form; toInt throws NumberFormatException otherwise.
        np_year_picker.value = selectYear.toInt()
        tvCurrentYear.text = selectYear
        // Each change is written at once into the caller's FilterType, even if the popup is later
        // closed without confirming.
        np_year_picker.setOnValueChangedListener { picker, _, _ ->
            filterType.year = picker.value.toString()
            tvCurrentYear.text = picker.value.toString()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_close -> {
                dismiss()
            }
            R.id.btn_confirm -> {
                // With no listener set, confirm does nothing and the popup stays open.
                if (listener != null) {
                    // Only here are the grid choices copied into filterType, so taps in the grids
                    // are not reported before confirm.
                    filterType.payType = listItemAdapter1.getSelectType()
                    filterType.payslipStatus = listItemAdapter2.getSelectType()
                    listener?.onConfirm(filterType)
                    dismiss()
                }
            }
        }
    }

    fun setListener(lis: OnSalaryListFilterListener?) {
        // A null argument is ignored, so a listener once set is kept.
        if (lis != null) this.listener = lis
    }

    /**
     * 设置 number picker 中 分割线颜色
     * @param numberPicker
     */
    fun setNumberPickerDividerColor(numberPicker: NumberPicker) {
        // NumberPicker exposes no setter for its divider, so this looks up its declared field
        // named mSelectionDivider by reflection and swaps in a transparent drawable; if no such
        // field exists, the loop ends and nothing changes.
        val pickerFields = NumberPicker::class.java.declaredFields
        for (pf in pickerFields) {
            if (pf.name == "mSelectionDivider") {
                pf.isAccessible = true
                try {
                    val colorDrawable = ColorDrawable(BaseApplication.application
                        .resources.getColor(R.color.transparent))
                    pf[numberPicker] = colorDrawable
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                } catch (e: Resources.NotFoundException) {
                    e.printStackTrace()
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }
                // Stops after the one matching field, whether the write worked or failed.
                break
            }
        }
    }

    /**
     * 设置 number picker 中 文本画笔
     * @param numberPicker
     */
    fun setNumberPickerSelectorPaint(numberPicker: NumberPicker) {
        // Same reflection approach, replacing the picker's private mSelectorWheelPaint with a
        // centred, anti-aliased, bold paint in dark grey.
        val pickerFields = NumberPicker::class.java.declaredFields
        for (pf in pickerFields) {
            if (pf.name == "mSelectorWheelPaint") {
                pf.isAccessible = true
                try {
                    val mSelectorWheelPaint = Paint()
                    mSelectorWheelPaint.isAntiAlias = true //设置抗锯齿
                    mSelectorWheelPaint.textAlign = Paint.Align.CENTER //居中显示
                    // Text size is 20 dp turned into pixels for the current screen.
                    mSelectorWheelPaint.textSize = ScreenUtil.dpToPx(20).toFloat() //字体大小
                    mSelectorWheelPaint.isFakeBoldText = true //加粗
                    mSelectorWheelPaint.color = Color.parseColor("#333333")
                    pf[numberPicker] = mSelectorWheelPaint
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                } catch (e: Resources.NotFoundException) {
                    e.printStackTrace()
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }
                break
            }
        }
    }

    /**
     * Single-choice grid for payslip type: only the selected value is kept, and each cell is drawn
     * green if its value matches it, grey otherwise.
     */
    inner class ListItemAdapter1(data: MutableList<State>) :
        BaseQuickAdapter<State, BaseViewHolder>(R.layout.salary_type_item, data) {
        private var selectType = PayslipType.QUAN_BU.value // 选择的类型，用于记录单选

        override fun convert(helper: BaseViewHolder, item: State) {
            val tv = helper.getView<TextView>(R.id.tv)
            tv.text = item.desc
            if (item.value == selectType) { // 选中
                tv.setTextColor(
                    BaseApplication.application.resources.getColor(R.color.color_2EC7B8)
                )
                tv.setBackgroundResource(R.drawable.bg_round_3dp_green)
            } else { // 取消选中
                tv.setTextColor(
                    BaseApplication.application.resources.getColor(R.color.text_gray)
                )
                tv.setBackgroundResource(R.drawable.bg_round_3dp_gray)
            }
            // A tap redraws the whole list and records the tapped value, so the old cell turns
            // grey and the new one turns green.
            helper.getView<TextView>(R.id.tv).setOnClickListener {
                notifyDataSetChanged()
                selectType = item?.value!!
            }
        }

        fun getSelectType() = selectType

        /**
         * Takes any string; if it matches no item's value, no cell appears selected.
         */
        fun setSelectType(value: String) {
            selectType = value
        }
    }

    /**
     * Same single-choice grid as ListItemAdapter1, for payslip status, starting on the status
     * "all" value.
     */
    inner class ListItemAdapter2(data: MutableList<State>) :
        BaseQuickAdapter<State, BaseViewHolder>(R.layout.salary_type_item, data) {
        private var selectType = PayslipStatus.QUAN_BU.value // 选择的类型，用于记录单选

        override fun convert(helper: BaseViewHolder, item: State) {
            val tv = helper.getView<TextView>(R.id.tv)
            tv.text = item.desc
            if (item.value == selectType) { // 选中
                tv.setTextColor(
                    BaseApplication.application.resources.getColor(R.color.color_2EC7B8)
                )
                tv.setBackgroundResource(R.drawable.bg_round_3dp_green)
            } else { // 取消选中
                tv.setTextColor(
                    BaseApplication.application.resources.getColor(R.color.text_gray)
                )
                tv.setBackgroundResource(R.drawable.bg_round_3dp_gray)
            }
            helper.getView<TextView>(R.id.tv).setOnClickListener {
                notifyDataSetChanged()
                selectType = item?.value!!
            }
        }

        fun getSelectType() = selectType

        fun setSelectType(value: String) {
            selectType = value
        }
    }

    /**
     * Called once per confirm, with the same FilterType that initData received, now updated.
     */
    interface OnSalaryListFilterListener {
        fun onConfirm(type: FilterType)
    }
}
