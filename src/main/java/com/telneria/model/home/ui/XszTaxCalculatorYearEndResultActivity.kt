/*
 * Shows the result of a year-end bonus tax calculation held by a XszTaxCalculatorUtils passed in
 * the intent. The "mode" extra picks the direction. "after" treats the stored bonus as pre-tax and
 * derives the after-tax amount, while "before" treats it as after-tax and derives the pre-tax
 * amount. Both branches fill the same fields with the amount, bracket rate, monthly quick
 * deduction and tax, and then the rate list and back button are set up.
 */
package com.telneria.model.home.ui

import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.telneria.lib.common.module_base.base.BaseView
import com.telneria.lib.common.module_base.manager.ViewManager
import com.telneria.lib.common.module_base.utils.StringUtils
import com.telneria.model.home.R
import com.telneria.model.home.adapter.XszTaxRateAdapter
import com.telneria.model.home.databinding.XszMainHomeActivityTaxCalculatorYearEndResultBinding
import com.telneria.model.home.utils.XszTaxCalculatorUtils

/**
 * @Desc 全年一次性奖金计算结果
 */
class XszTaxCalculatorYearEndResultActivity : BaseView() {
    private var dataBinding: XszMainHomeActivityTaxCalculatorYearEndResultBinding? = null
    /**
     * Always replaced in init. A missing extra becomes the text "null", which matches neither
     * branch and leaves the result fields unset.
     */
    private var mode = "after"
    private lateinit var calculatorBean: XszTaxCalculatorUtils

    override fun getView(): Int {
        return R.layout.xsz_main_home_activity_tax_calculator_year_end_result
    }

    override fun init() {
        dataBinding = getDataBinding() as XszMainHomeActivityTaxCalculatorYearEndResultBinding?
        mode = intent?.getStringExtra("mode").toString()
        // The calculator must be in the intent under this key, since the non-null cast throws if
        // it is absent.
        this.calculatorBean =
            intent.getSerializableExtra(XszTaxCalculatorUtils.Const.yearEndBonusBean) as XszTaxCalculatorUtils
        //根据选择的模式进行不同处理
        if (TextUtils.equals("after", this.mode)) {
            //1.从税前收入计算税后收入
            dataBinding?.tvRealSalaryHint?.text = "税后收入（元）"
            dataBinding?.tv1?.text = "税前收入（元）"
            val realSalary = this.calculatorBean.calculatorTaxAfterYearEndBonus()
            // The bracket is looked up from the pre-tax bonus, the amount the tax is charged on.
            val taxRateBean = calculatorBean.getCalculatorTaxRate(calculatorBean.taxYearEndBonus)
            dataBinding?.tvSalaryFormula?.text = StringUtils.formatDecimal(calculatorBean.taxYearEndBonus)
            dataBinding?.tvQuickCalculator?.text = "${taxRateBean.taxRate}%"
            // The quick deduction is split over 12 months and shown without decimals; for example,
            // 2520 shows as 210.
            dataBinding?.tvTaxAmount?.text = StringUtils.formatDecimal(taxRateBean.quickDeduction / 12, 0)
            // Tax is pre-tax minus after-tax; for example, 10000 before and 9700 after gives 300.
            val tax = calculatorBean.taxYearEndBonus - realSalary
            dataBinding?.tvTax?.text = StringUtils.formatDecimal(tax)


            dataBinding?.tvRealSalary?.text = StringUtils.formatDecimal(realSalary)
            dataBinding?.tvTax1?.text = StringUtils.formatDecimal(calculatorBean.taxYearEndBonus)
            dataBinding?.tvTax2?.text = StringUtils.formatDecimal(tax)
        } else if (TextUtils.equals("before", this.mode)) {
            //2.从税后收入计算税前收入
            dataBinding?.tvRealSalaryHint?.text = "税前收入（元）"
            dataBinding?.tv1?.text = "税后收入（元）"

            val salary = this.calculatorBean.calculatorTaxBeforeYearEndBonus()
            // In this branch the bracket comes from the computed pre-tax amount, not the entered
            // after-tax bonus.
            val taxRateBean = calculatorBean.getCalculatorTaxRate(salary)
            dataBinding?.tvSalaryFormula?.text = StringUtils.formatDecimal(salary)
            dataBinding?.tvQuickCalculator?.text = "${taxRateBean.taxRate}%"
            dataBinding?.tvTaxAmount?.text = StringUtils.formatDecimal(taxRateBean.quickDeduction / 12, 0)
            // The operands are reversed from the other branch: the computed pre-tax amount minus
            // the entered after-tax bonus.
            val tax = salary - calculatorBean.taxYearEndBonus

            dataBinding?.tvTax?.text = StringUtils.formatDecimal(tax)
            dataBinding?.tvRealSalary?.text = StringUtils.formatDecimal(salary)
            dataBinding?.tvTax1?.text = StringUtils.formatDecimal(calculatorBean.taxYearEndBonus)
            dataBinding?.tvTax2?.text = StringUtils.formatDecimal(tax)
        }
        initView()
        initViewListener()
    }

    private fun initView() {
        (dataBinding?.recyclerViewRate?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        dataBinding?.recyclerViewRate?.layoutManager =
            LinearLayoutManager(getCtx())
        dataBinding?.recyclerViewRate?.adapter = XszTaxRateAdapter(true)
    }

    private fun initViewListener() {
        //返回监听
        dataBinding?.apply {
            ivBack?.setOnClickListener {
                ViewManager.getInstance().finishView()
            }
        }
    }

    override fun getNavigationTitleText(): String {
        return "计算结果"
    }

    override fun isNeedNavigation(): Boolean {
        return false
    }

    override fun useDataDingMode(): Boolean {
        return true
    }
}
