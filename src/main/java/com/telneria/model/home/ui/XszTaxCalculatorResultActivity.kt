/*
 * Shows the result of a personal income tax calculation. init reads a serialized
 * XszTaxCalculatorUtils and an optional list of selected special additional deduction items from
 * the launching intent, calls initData on the calculator, and then fills the labels with either
 * monthly figures or yearly ones. Yearly figures are the monthly values times 12, except the tax
 * amounts, which are read from entries of eachMonthTax. init sets calculatorBean and
 * specialSelectBeans before it calls initView and initViewListener, which read them. The
 * right-side link hands the same calculator to the monthly detail screen, and a toggle shows or
 * hides the tax breakdown panel.
 */
package com.telneria.model.home.ui

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.telneria.lib.common.module_base.base.BaseView
import com.telneria.lib.common.module_base.manager.ViewManager
import com.telneria.lib.common.module_base.utils.CommonUtils
import com.telneria.lib.common.module_base.utils.StringUtils
import com.telneria.model.home.R
import com.telneria.model.home.adapter.XszTaxRateAdapter
import com.telneria.model.home.adapter.XszTaxSpecialAddtionalDeductionAdapter
import com.telneria.model.home.adapter.XszTaxSpecialOptionsAdapter
import com.telneria.model.home.databinding.XszMainHomeActivityTaxCalculatorResultBinding
import com.telneria.model.home.utils.XszTaxCalculatorUtils

/**
 * description：   个税计算器计算结果页面
 *
 */

class XszTaxCalculatorResultActivity : BaseView() {

    /**
     * Set in init. The cast targets a nullable type, so it yields null only when getDataBinding
     * returns null; a binding of any other type still throws.
     */
    private var dataBinding: XszMainHomeActivityTaxCalculatorResultBinding ? = null

    /**
     * Assigned in init from the intent extra, so reading it before init throws.
     */
    private lateinit var calculatorBean: XszTaxCalculatorUtils

    /**
     * Deduction items picked on the previous screen. When the list is empty, getSpecialAmount uses
     * the calculator's own specialAdditionalDeduction instead.
     */
    private var specialSelectBeans = mutableListOf<XszTaxSpecialAddtionalDeductionAdapter.XszSpecialAdditionalBean>()

    override fun getNavigationTitleText(): String {
        return "计算结果"
    }

    override fun isNeedNavigation(): Boolean {
        return false
    }

    override fun getView(): Int {
        return R.layout.xsz_main_home_activity_tax_calculator_result
    }

    override fun useDataDingMode(): Boolean {
        return true
    }

    override fun init() {
        dataBinding = getDataBinding() as XszMainHomeActivityTaxCalculatorResultBinding ?

        val calculatorBeanTemp = intent.getSerializableExtra(
            XszTaxCalculatorUtils.Const.calculatorBean
        )

        // A missing extra or one of another type makes this cast throw, so this screen cannot open
        // without a calculator in the intent.
        calculatorBean = calculatorBeanTemp as XszTaxCalculatorUtils

        // Called before any of the figures below are read from the calculator.
        calculatorBean.initData()

        // A missing extra leaves an empty list, which sends getSpecialAmount to its fallback.
        if (intent.getSerializableExtra(
                XszTaxCalculatorUtils.Const.specialOptionsBeans
            ) != null) {

            val specialSelectBeansTemp = intent.getSerializableExtra(
                XszTaxCalculatorUtils.Const.specialOptionsBeans
            )
            // Unchecked cast: the element type is not verified here, so a wrong element type fails
            // only when an item is read.
            specialSelectBeans =
                specialSelectBeansTemp as MutableList<XszTaxSpecialAddtionalDeductionAdapter.XszSpecialAdditionalBean>

        } else {
            specialSelectBeans = mutableListOf()
        }

        // isYear picks the yearly labels and values; otherwise every label shows one month.
        if (calculatorBean.isYear) {
            dataBinding?.tvRealSalaryHint?.text = "年度税后收入（元）"
            dataBinding?.tv1?.text = "年度个税（元）"
            dataBinding?.tv2?.text = "年度税前（元）"
            dataBinding?.tv3?.text = "年度扣除总额（元）"
            dataBinding?.tvSpecialChangeHint?.text = "专项附加扣除后年收入增加 1800 元"
            // Yearly after-tax income is the monthly figure times 12, e.g. 8000 a month shows
            // 96000.
            dataBinding?.tvRealSalary ?.text = StringUtils.formatDecimal(calculatorBean.calculatorTaxAfterSalary() * 12)
            // Needs eachMonthTax to hold at least 12 entries; index 11 is the twelfth.
            dataBinding?.tvCurrentTax ?.text = StringUtils.formatDecimal(calculatorBean.eachMonthTax[11].toDouble())
            // The pre-tax figure leaves out other: realSalary 10000 and other 500 give 9500 a
            // month, or 114000 a year.
            dataBinding?.tvTaxBefore ?.text = StringUtils.formatDecimal((calculatorBean.realSalary - calculatorBean.other) * 12)
            // calculatorTaxDeductTotal returns a String. Here it is parsed to a Double before the
            // times-12 step, so a non-numeric result would throw.
            dataBinding?.tvTaxDeduct ?.text = StringUtils.formatDecimal(calculatorBean.calculatorTaxDeductTotal().toDouble() * 12)
            // The monthly threshold of 5000 times 12.
            dataBinding?.tvThreshold ?.text = "60000"
            dataBinding?.tvFive ?.text = StringUtils.formatDecimal(calculatorBean.fiveInsurance * 12)
            dataBinding?.tvSpecial ?.text = StringUtils.formatDecimal(getSpecialAmount() * 12)
            dataBinding?.tvTaxAmount ?.text = StringUtils.formatDecimal(calculatorBean.eachMonthTax[10].toDouble())
            dataBinding?.tvTax ?.text = StringUtils.formatDecimal(calculatorBean.eachMonthTax[11].toDouble())
            dataBinding?.tvSpecialChangeHint?.text = "专项附加扣除后年收入增加${StringUtils.formatDecimal(calculatorBean.calculatorSalaryAdd() * 12)} 元"
            // The monthly detail link is shown only in yearly mode.
            dataBinding?.tvRight?.visibility = View.VISIBLE

        } else {
            dataBinding?.tvRealSalaryHint?.text = "税后收入（元）"
            dataBinding?.tv1?.text = "本月个税（元）"
            dataBinding?.tv2?.text = "本月税前（元）"
            dataBinding?.tv3?.text = "本月扣除总额（元）"
            dataBinding?.tvSpecialChangeHint?.text = "专项附加扣除后本月收入增加 30 元"
            dataBinding?.tvRealSalary ?.text = StringUtils.formatDecimal(calculatorBean.calculatorTaxAfterSalary())
            dataBinding?.tvCurrentTax ?.text = StringUtils.formatDecimal(calculatorBean.calculatorCurrentMonthTax())
            dataBinding?.tvTaxBefore ?.text = StringUtils.formatDecimal(calculatorBean.realSalary - calculatorBean.other)
            // Shown as returned, without going through formatDecimal.
            dataBinding?.tvTaxDeduct ?.text = calculatorBean.calculatorTaxDeductTotal()
            dataBinding?.tvThreshold ?.text = "5000"
            dataBinding?.tvFive ?.text = StringUtils.formatDecimal(calculatorBean.fiveInsurance)
            dataBinding?.tvSpecial ?.text = StringUtils.formatDecimal(getSpecialAmount())
            dataBinding?.tvTaxAmount ?.text = StringUtils.formatDecimal(calculatorBean.calculatorAlreadyTax())
            dataBinding?.tvTax ?.text = StringUtils.formatDecimal(calculatorBean.calculatorCurrentMonthTax())
            dataBinding?.tvSpecialChangeHint?.text = "专项附加扣除后本月收入增加${StringUtils.formatDecimal(calculatorBean.calculatorSalaryAdd())} 元"
            dataBinding?.tvRight?.visibility = View.GONE
        }

        dataBinding?.tvSalaryFormula ?.text = calculatorBean.getDeductStr()

        val taxRate = calculatorBean.calculatorTaxRate

        // Formatted with the extra argument 0, unlike the other figures, which use the default
        // form.
        dataBinding?.tvQuickCalculator ?.text =  StringUtils.formatDecimal(taxRate.quickDeduction, 0)

        initView()
        initViewListener()

    }

    /**
     * Assumes each RecyclerView has a SimpleItemAnimator; a null or different animator makes the
     * cast throw. Turning off change animations stops the cross-fade when an item is redrawn.
     */
    private fun initView() {

        (dataBinding?.recyclerViewSpecial?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        dataBinding?.recyclerViewSpecial?.layoutManager = LinearLayoutManager(getCtx())
        val specialOptionsAdapter = XszTaxSpecialOptionsAdapter()
        // The adapter receives the same list object that init stored.
        dataBinding?.recyclerViewSpecial?.adapter = specialOptionsAdapter

        // 专项附加扣除列表配置

        specialOptionsAdapter.setNewInstance(specialSelectBeans)

        (dataBinding?.recyclerViewRate?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        dataBinding?.recyclerViewRate?.layoutManager = LinearLayoutManager(getCtx())
        // The rate adapter is built with false and is given no list here.
        dataBinding?.recyclerViewRate?.adapter = XszTaxRateAdapter(false)

    }

    private fun initViewListener() {

        dataBinding?.ivBack?.setOnClickListener {
             // Closes this screen through ViewManager rather than calling finish directly.
             ViewManager.getInstance().finishView()
        }

        dataBinding?.tvRight ?.setOnClickListener {
            val bundle = Bundle()
            // Sends the already initialised calculator under the same key that init reads.
            bundle.putSerializable(
                XszTaxCalculatorUtils.Const.calculatorBean, calculatorBean
            )
            skipActivity(XszTaxMonthsDetailActivity::class.java, bundle)
        }

        dataBinding?.tvShow?.setOnClickListener {

            // The panel's current visibility is the only toggle state, so no separate flag needs
            // to be kept in sync.
            if (dataBinding?.ConstraintLayoutTax?.visibility == View.VISIBLE) {
                dataBinding?.ConstraintLayoutTax?.visibility = View.GONE
                dataBinding?.tvShow?.text = "展开"

                // setCompoundDrawables draws nothing unless bounds are set, so the bounds are
                // taken from the drawable's minimum size. The !! throws if the resource cannot be
                // loaded.
                val drawableRight = ContextCompat.getDrawable(getCtx(), R.mipmap.xsz_ic_arrow_down)!!
                drawableRight.setBounds(
                    0,
                    0,
                    drawableRight.minimumWidth,
                    drawableRight.minimumHeight
                )
                dataBinding?.tvShow?.setCompoundDrawables(null, null, drawableRight, null)
            } else {
                dataBinding?.ConstraintLayoutTax?.visibility = View.VISIBLE
                dataBinding?.tvShow?.text = "收起"

                val drawableRight = ContextCompat.getDrawable(getCtx(), R.mipmap.xsz_ic_arrow_up)!!
                drawableRight.setBounds(
                    0,
                    0,
                    drawableRight.minimumWidth,
                    drawableRight.minimumHeight
                )
                dataBinding?.tvShow?.setCompoundDrawables(null, null, drawableRight, null)
            }
        }

    }

    /**
     * Adds up subsidie over the selected items, e.g. 1000 and 1500 give 2500. With no items it
     * returns the calculator's specialAdditionalDeduction, and yearly mode multiplies the result
     * by 12.
     */
    private fun getSpecialAmount(): Double {
        if (CommonUtils.isListEmpty(specialSelectBeans)) {
            return calculatorBean.specialAdditionalDeduction
        }
        var amount = 0.0
        for (s in specialSelectBeans) {
            amount += s.subsidie
        }
        return amount
    }
}
