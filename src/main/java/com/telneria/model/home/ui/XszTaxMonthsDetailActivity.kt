/*
 * Shows the month-by-month breakdown of a tax calculation. init takes the serialized
 * XszTaxCalculatorUtils passed in the launching intent and gives it to
 * XszTaxEachMonthDetailAdapter on a vertical list. The remaining overrides ask the base view for
 * data binding and a navigation bar titled "每月收入明细".
 */
package com.telneria.model.home.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.telneria.lib.common.module_base.base.BaseView
import com.telneria.model.home.R
import com.telneria.model.home.adapter.XszTaxEachMonthDetailAdapter
import com.telneria.model.home.databinding.XszMainHomeActivityTaxMonthsDetailBinding
import com.telneria.model.home.utils.XszTaxCalculatorUtils

/**
 * 个税计算明细
 * 需要传递过来的XszTaxCalculatorUtils
 */
class XszTaxMonthsDetailActivity : BaseView() {
    private var dataBinding: XszMainHomeActivityTaxMonthsDetailBinding? = null
    /**
     * Assigned only in init. Reading it before init runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var calculatorBean : XszTaxCalculatorUtils

    override fun getView(): Int {
        return R.layout.xsz_main_home_activity_tax_months_detail
    }

    override fun init() {
        dataBinding = getDataBinding()
        // The unchecked as-cast throws if the extra is missing or holds another type, so the
        // caller must put a XszTaxCalculatorUtils under this key.
        calculatorBean = intent.getSerializableExtra(XszTaxCalculatorUtils.Const.calculatorBean) as XszTaxCalculatorUtils
        (dataBinding?.recyclerViewRate?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        dataBinding?.recyclerViewRate?.layoutManager = LinearLayoutManager(ctx)
        // The adapter reads all its rows from this one object, so it must be fully computed before
        // the activity starts.
        dataBinding?.recyclerViewRate?.adapter = XszTaxEachMonthDetailAdapter(calculatorBean)
    }

    override fun useDataDingMode(): Boolean {
        return true
    }

    override fun isNeedNavigation(): Boolean {
        return true
    }

    override fun getNavigationTitleText(): String? {
        return "每月收入明细"
    }

}
