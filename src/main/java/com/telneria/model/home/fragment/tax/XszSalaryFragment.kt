/*
 * Hosts two XszSalaryMonthYearModeFragment instances, created with mode "month" and "year", and
 * switches between them with the tvMonth and tvYear tabs. init fills fragmentList so that index 0
 * is month and index 1 is year, then shows index 0. Each tab click goes through showFragment,
 * which also restyles the tabs, then clears focus and closes the keyboard. Children are added to
 * frameLayout_tax lazily, the year fragment only on its first selection, and later switches only
 * hide and show them.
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
import com.telneria.model.home.databinding.XszMainFragmentTaxSalaryBinding
import com.telneria.model.home.presenter.XszHomePresenter

@CreatePresenter(presenter = [XszHomePresenter::class])
class XszSalaryFragment : XszBaseMvpUrlFragment() {
    private var dataBinding: XszMainFragmentTaxSalaryBinding? = null

    @PresenterVariable
    private var homePresenter: XszHomePresenter? = null
    private val fragmentList: MutableList<XszBaseMvpUrlFragment> = mutableListOf()

    override fun getLayoutId(): Int = R.layout.xsz_main_fragment_tax_salary

    override fun init() {
        dataBinding =
            getDataBinding<XszMainFragmentTaxSalaryBinding>()

        val xszSalaryMonthYearModeFragment1: XszSalaryMonthYearModeFragment =
            XszSalaryMonthYearModeFragment()
        val monthBundle: Bundle = Bundle()
        monthBundle.putString("mode", "month")
        xszSalaryMonthYearModeFragment1.arguments =
            monthBundle

        val xszSalaryMonthYearModeFragment2: XszSalaryMonthYearModeFragment =
            XszSalaryMonthYearModeFragment()
        val yearBundle: Bundle = Bundle()
        yearBundle.putString("mode", "year")
        xszSalaryMonthYearModeFragment2.arguments = yearBundle

        fragmentList.add(xszSalaryMonthYearModeFragment1)
        fragmentList.add(xszSalaryMonthYearModeFragment2)
        showFragment(0)

        // The click does not restyle the tabs itself; showFragment calls selectMonthMode with
        // index == 0.
        dataBinding?.tvMonth?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                
                showFragment(0)

                //清除焦点并收起键盘
                val view = aty.window.decorView.findFocus()
                view?.clearFocus()
                InputMethodUtils.close(aty)
            }

        })

        dataBinding?.tvYear?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                
                showFragment(1)

                //清除焦点并收起键盘
                val view = aty.window.decorView.findFocus()
                view?.clearFocus()
                InputMethodUtils.close(aty)
            }

        })
    }


    /*设置月按钮***/
    private fun selectMonthMode(isMonth: Boolean) {
        // isMonth true selects tvMonth with c_151617 and greys tvYear with c_949BA4; false does
        // the reverse.
        dataBinding?.tvMonth?.isSelected = isMonth
        dataBinding?.tvYear?.isSelected = !isMonth
        dataBinding?.tvMonth?.setTextColor(ContextCompat.getColor(ctx, if (isMonth) R.color.c_151617 else R.color.c_949BA4))
        dataBinding?.tvYear?.setTextColor(ContextCompat.getColor(ctx, if (isMonth) R.color.c_949BA4 else R.color.c_151617))
    }

    private fun showFragment(index: Int) {
        selectMonthMode(index == 0)
        // Every switch is one transaction on the fragment manager hosting this fragment; when that
        // manager is null, the ?. calls skip every step, so only the tab styling changes.
        val transaction = fragmentManager?.beginTransaction()
        val targetFragment = fragmentList[index]
        if (!targetFragment.isAdded) {
            transaction?.add(R.id.frameLayout_tax, targetFragment)
        }

        // Re-selecting the shown tab, say index 0 again, issues no show or hide, because fragment
        // 0 is not hidden and fragment 1 is either not added or already hidden, so the commit
        // carries no operations.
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
