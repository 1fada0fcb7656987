/*
 * Shows one input screen of a year-end bonus calculator, with labels that depend on the "mode"
 * argument, either "after" or "before". init reads that argument, restricts the amount field with
 * a MoneyFilter, and keeps the confirm button enabled only while the field holds text. On click it
 * packs the mode and the entered amount into a Bundle. The amount travels inside a serializable
 * XszTaxCalculatorUtils under XszTaxCalculatorUtils.Const.yearEndBonusBean, and
 * XszTaxCalculatorYearEndResultActivity is started with that Bundle.
 */
package com.telneria.model.home.fragment.tax

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.telneria.lib.common.module_base.annotation.CreatePresenter
import com.telneria.lib.common.module_base.annotation.PresenterVariable
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlFragment
import com.telneria.lib.common.module_base.utils.inputfilter.MoneyFilter
import com.telneria.model.home.R
import com.telneria.model.home.databinding.XszMainFragmentTaxAnnualBonusAfterAndBeforeBinding
import com.telneria.model.home.presenter.XszHomePresenter
import com.telneria.model.home.ui.XszTaxCalculatorYearEndResultActivity
import com.telneria.model.home.utils.XszTaxCalculatorUtils

@CreatePresenter(presenter = [XszHomePresenter::class])
class XszAnnualBonusAfterBeforeTaxFragment : XszBaseMvpUrlFragment() {
    private var dataBinding: XszMainFragmentTaxAnnualBonusAfterAndBeforeBinding? = null

    @PresenterVariable
    private var homePresenter: XszHomePresenter? = null

    /**
     * Set from the arguments in init; the click handler reads it later, so the same string that
     * chose the labels is the one passed on.
     */
    private var mode: String = "after" //after 年终奖税后 before 年终奖税前
    override fun getLayoutId(): Int = R.layout.xsz_main_fragment_tax_annual_bonus_after_and_before

    override fun init() {
        dataBinding =
            getDataBinding<XszMainFragmentTaxAnnualBonusAfterAndBeforeBinding>()

        // If arguments are absent or lack "mode", the null becomes the string "null", which
        // matches neither branch below, so both labels keep their layout values.
        mode = arguments?.getString("mode").toString()
        if (TextUtils.equals("after", mode)) {
            dataBinding?.tvSalaryHint?.text = "应发年终奖（元）"
            dataBinding?.etSalary?.hint = "应发年终奖"
        } else if (TextUtils.equals("before", mode)) {
            dataBinding?.tvSalaryHint?.text = "税后收入（元）"
            dataBinding?.etSalary?.hint = "税后收入"
        }

        // Assigning the array replaces any filters set on the field in the layout.
        dataBinding?.etSalary?.filters = arrayOf<InputFilter>(MoneyFilter(2, 999999999))
        dataBinding?.etSalary?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Runs on every edit, so deleting the last character disables the button again,
                // and a single character is enough to enable it.
                dataBinding?.xszTaxBtnSure?.isEnabled = !TextUtils.isEmpty(s)
            }
        })

        dataBinding?.xszTaxBtnSure?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val bundle: Bundle = Bundle()
                val bean: XszTaxCalculatorUtils = XszTaxCalculatorUtils()
                bundle.putString("mode", mode)
                // The field's text is parsed to a Double and stored as taxYearEndBonus on a fresh
                // bean for each click.
                bean.taxYearEndBonus = dataBinding?.etSalary?.text.toString().toDouble()
                bundle.putSerializable(
                    XszTaxCalculatorUtils.Const.yearEndBonusBean,
                    bean
                )
                skipActivity(XszTaxCalculatorYearEndResultActivity::class.java, bundle);
            }

        })
    }
}
