/*
 * Runs a tax calculator screen with two modes, salary and year-end bonus, on a two-page ViewPager2
 * fed by XszTaxSalaryAndAnnualBonusPagerAdapter. Tapping a tab marks it selected and scrolls the
 * pager. The page-change callback then re-applies the tab state and resizes the pager, so taps and
 * swipes end the same way. init must fetch the binding first, because every later step goes
 * through dataBinding and does nothing while it is null.
 */
package com.telneria.model.home.ui

import android.content.Intent
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.telneria.lib.common.module_base.base.BaseView
import com.telneria.lib.common.module_base.manager.ViewManager
import com.telneria.lib.common.module_base.utils.DensityUtils
import com.telneria.lib.common.module_base.utils.LogUtils
import com.telneria.model.home.R
import com.telneria.model.home.adapter.XszTaxSalaryAndAnnualBonusPagerAdapter
import com.telneria.model.home.databinding.XszMainHomeActivityTaxCalculatorBinding

class XszTaxCalculatorActivity : BaseView() {
    private var dataBinding: XszMainHomeActivityTaxCalculatorBinding? = null

    override fun getView(): Int {
        return R.layout.xsz_main_home_activity_tax_calculator
    }

    override fun init() {
        dataBinding = getDataBinding() as XszMainHomeActivityTaxCalculatorBinding?
        setkeyAble()

        //默认选中工资
        selectSalaryMode(true)
        //返回监听
        dataBinding?.apply {
            ivBack?.setOnClickListener {
                ViewManager.getInstance().finishView()
            }
        }

        //选择计算器模式监听
        dataBinding?.apply {
            tvSalary?.setOnClickListener {
                selectSalaryMode(true)
                // Page 0 is the salary page and page 1 the year-end bonus page, the same indices
                // tested in onPageSelected.
                dataBinding?.viewpagerTax?.setCurrentItem(0, true)
            }
        }
        dataBinding?.apply {
            tvYearEndBonus?.setOnClickListener {
                selectSalaryMode(false)
                dataBinding?.viewpagerTax?.setCurrentItem(1, true)
            }
        }

        //数据显示
        val adapter = XszTaxSalaryAndAnnualBonusPagerAdapter(this)
        dataBinding?.apply {
            viewpagerTax?.adapter = adapter
        }
        dataBinding?.apply {
            viewpagerTax?.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Fires for taps and swipes alike, keeping the highlighted tab in step with
                    // the visible page.
                    selectSalaryMode(position == 0)
                    // The salary page fills the parent, while the bonus page is held to 240 dp
                    // converted to pixels.
                    val layoutParams = if (position == 0) {
                        dataBinding?.viewpagerTax?.layoutParams.apply {
                            this?.height = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                    } else {
                        dataBinding?.viewpagerTax?.layoutParams.apply {
                            this?.height = DensityUtils.dpTopx(ctx, 240.0f)
                        }
                    }
                    // Changing height on the existing params object does not by itself re-measure
                    // the view; assigning the params back makes the pager request a new layout.
                    dataBinding?.viewpagerTax?.layoutParams = layoutParams
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.e("onActivityResult")
    }

    //选择工资和全年一次性奖金计算器模式
    private fun selectSalaryMode(isSalaryMode: Boolean) {
        // Exactly one tab is selected at a time, because one view gets the flag and the other its
        // negation. The selected tab gets white text and the other gets white_60.
        dataBinding?.tvSalary?.isSelected = isSalaryMode
        dataBinding?.tvYearEndBonus?.isSelected = !isSalaryMode
        dataBinding?.tvSalary?.setTextColor(
            ContextCompat.getColor(
                ctx, if (isSalaryMode) {
                    R.color.white
                } else {
                    R.color.white_60
                }
            )
        )
        dataBinding?.tvYearEndBonus?.setTextColor(
            ContextCompat.getColor(
                ctx, if (isSalaryMode) {
                    R.color.white_60
                } else {
                    R.color.white
                }
            )
        )
    }

    override fun getNavigationTitleText(): String {
        return "个税计算器"
    }

    override fun isNeedNavigation(): Boolean {
        return false
    }

    override fun useDataDingMode(): Boolean {
        return true
    }
}
