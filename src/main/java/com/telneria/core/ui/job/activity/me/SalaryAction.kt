/*
 * Builds one chip per salary dictionary entry in the activity's pay layout and stores the list as
 * mWantSalarys. Each chip's click handler allows a single choice and saves the entry's remark as
 * mSalary. SalaryRemarkAction and SalaryTagAction parse the remark into the chip's tag and can
 * preselect the chip. Here outer.outer is OpenPositionsActivity.
 */
package com.telneria.core.ui.job.activity.me

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.telneria.core.R
import com.telneria.core.ext.no
import com.telneria.core.model.job.UserDictModel
import com.telneria.core.utils.ToastUtils
import com.telneria.core.widget.common.FlowLayout

class SalaryAction(
    val outer: SalaryObserver,
    private val salaries: List<UserDictModel>?
) : () -> Unit {
    override fun invoke() {
        fillSalaryViews()
    }

    private fun fillSalaryViews() {
        outer.outer.mWantSalarys = salaries
        for (index in 0 until salaries!!.size) {
            val salaryView = LayoutInflater.from(outer.outer)
                    .inflate(
                            R.layout.item_select_city,
                            outer.outer.findViewById<FlowLayout?>(R.id.fl_city),
                            false
                    ) as TextView

            // label and remark are captured per entry, so each click handler keeps its own entry's
            // values.
            val label = salaries[index].dictLabel
            val remark = salaries[index].remark
            salaryView.text = label
            salaryView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Only one salary may be chosen. Any view already in the selected-pay layout
                    // blocks the tap with a toast.
                    if (outer.outer.findViewById<FlowLayout>(R.id.fl_select_pay).childCount < 1) {
                        if (!salaryView.isSelected) {
                            salaryView.isSelected = true
                            outer.outer.mSalary = remark
                            outer.outer.initSelectSalary(label)
                        }
                    } else {
                        ToastUtils.showCenterToast("最多只能选择1个")
                    }
                }
            })
            // This runs before the chip is added, so any preselection by SalaryTagAction happens
            // during building.
            remark.isNullOrEmpty().no(SalaryRemarkAction(this, remark, salaryView, label))
            outer.outer
                    .findViewById<FlowLayout>(R.id.fl_pay)
                    .addView(salaryView)
        }
    }
}
