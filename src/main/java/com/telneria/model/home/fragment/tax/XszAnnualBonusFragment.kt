/*
 * Hosts two XszAnnualBonusAfterBeforeTaxFragment instances, one created with mode "after" and one
 * with "before", and switches between them with two tabs. init builds both and stores them in
 * fragmentList, where index 0 is tied to tvAfterTax and index 1 to tvBeforeTax, then shows index
 * 0. Each tab click restyles the tabs, swaps the visible child via showFragment, clears focus and
 * closes the keyboard. showFragment adds a child to frameLayout_tax_after only the first time it
 * is shown, so the "before" fragment is not placed in the container until its tab is pressed.
 */
package com.telneria.model.home.fragment.tax

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.telneria.lib.common.module_base.annotation.CreatePresenter
import com.telneria.lib.common.module_base.annotation.PresenterVariable
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlFragment
import com.telneria.lib.common.module_base.utils.InputMethodUtils
import com.telneria.model.home.R
import com.telneria.model.home.databinding.XszMainFragmentTaxAnnualBonusBinding
import com.telneria.model.home.presenter.XszHomePresenter

@CreatePresenter(presenter = [XszHomePresenter::class])
class XszAnnualBonusFragment : XszBaseMvpUrlFragment() {
    private var dataBinding: XszMainFragmentTaxAnnualBonusBinding? = null

    @PresenterVariable
    private var homePresenter: XszHomePresenter? = null
    private val fragmentList: MutableList<XszBaseMvpUrlFragment> = mutableListOf()

    override fun getLayoutId(): Int = R.layout.xsz_main_fragment_tax_annual_bonus

    override fun init() {
        dataBinding =
            getDataBinding<XszMainFragmentTaxAnnualBonusBinding>()

        val xszMainTaxYearFragment: XszAnnualBonusAfterBeforeTaxFragment =
            XszAnnualBonusAfterBeforeTaxFragment()
        val afterTaxBundle: Bundle = Bundle()
        afterTaxBundle.putString("mode", "after")
        xszMainTaxYearFragment.arguments = afterTaxBundle

        val xszMainTaxYearFragment2: XszAnnualBonusAfterBeforeTaxFragment =
            XszAnnualBonusAfterBeforeTaxFragment()
        val beforeTaxBundle: Bundle = Bundle()
        beforeTaxBundle.putString("mode", "before")
        xszMainTaxYearFragment2.arguments = beforeTaxBundle

        fragmentList.add(xszMainTaxYearFragment)
        fragmentList.add(xszMainTaxYearFragment2)
        showFragment(0)

        dataBinding?.tvAfterTax?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                selectMonthMode(true)
                showFragment(0)

                //清除焦点并收起键盘
                val view = aty.window.decorView.findFocus()
                view?.clearFocus()
                InputMethodUtils.close(aty)
            }

        })

        dataBinding?.tvBeforeTax?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                selectMonthMode(false)
                showFragment(1)

                //清除焦点并收起键盘
                val view = aty.window.decorView.findFocus()
                view?.clearFocus()
                InputMethodUtils.close(aty)
            }

        })
    }


    /*设置税后/税前按钮选中状态***/
    private fun selectMonthMode(isMonth: Boolean) {
        // true selects the after-tax tab and false the before-tax tab; the chosen tab gets colour
        // c_151617 and the other c_949BA4.
        dataBinding?.tvAfterTax?.isSelected = isMonth
        dataBinding?.tvBeforeTax?.isSelected = !isMonth
        dataBinding?.tvAfterTax?.setTextColor(ContextCompat.getColor(ctx, if (isMonth) R.color.c_151617 else R.color.c_949BA4))
        dataBinding?.tvBeforeTax?.setTextColor(ContextCompat.getColor(ctx, if (isMonth) R.color.c_949BA4 else R.color.c_151617))
    }

    private fun showFragment(index: Int) {
        selectMonthMode(index == 0)
        // Uses the fragment manager this fragment belongs to rather than a child manager; if it is
        // null, every transaction call is skipped and no child switches.
        val transaction = fragmentManager?.beginTransaction()
        val targetFragment = fragmentList[index]
        if (!targetFragment.isAdded) {
            transaction?.add(R.id.frameLayout_tax_after, targetFragment)
        }

        // Example for index 1 on its first press: fragment 1 is only queued for add and still
        // reports isAdded false, so it gets no show call. Fragment 0, added and visible, is
        // hidden, and one commit applies both changes.
        fragmentList.forEachIndexed { subIndex, subFragment ->
            if (index == subIndex) {
                if (subFragment.isAdded && subFragment.isHidden) {
                    transaction?.show(subFragment)
                }
            } else {
                if (subFragment.isAdded && subFragment.isVisible) {
                    transaction?.hide(subFragment)
                }
            }
        }
        transaction?.commit()
    }
}
